package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.otaliastudios.cameraview.CameraView;

/**
 * Exposes no root field, so callers that need the root view must keep the reference they pass in.
 */
public final class CameraBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RelativeLayout controlsRel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView captureIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final ImageView timerIcon;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Nine ImageView and four RelativeLayout arguments share one positional list. Swapping two of
   * the same type still compiles but wires the wrong icon or bar, so match this order exactly.
   * Nothing here checks for null.
   */
  public CameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull CameraView cameraView, @NonNull ImageView topIcon, @NonNull ImageView bottomIcon,
      @NonNull RelativeLayout controlsRel, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout bottomBar, @NonNull ImageView captureIcon,
      @NonNull RelativeLayout zoomBar, @NonNull ImageView switchIcon,
      @NonNull ImageView galleryIcon, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout shutterBar, @NonNull PreviewView previewView,
      @NonNull ImageView gridIcon, @NonNull ImageView timerIcon, @NonNull ImageView flashIcon,
      @NonNull ImageView settingsIcon) {
    this.rootLayout = topBar;
    this.cameraView = cameraView;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.controlsRel = controlsRel;
    this.progressBar = progressBar;
    this.bottomBar = bottomBar;
    this.captureIcon = captureIcon;
    this.switchIcon = switchIcon;
    this.galleryIcon = galleryIcon;
    this.frameContainer = frameContainer;
    this.previewView = previewView;
    this.gridIcon = gridIcon;
    this.timerIcon = timerIcon;
    this.flashIcon = flashIcon;
    this.settingsIcon = settingsIcon;
  }
}
