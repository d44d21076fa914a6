/*
 * Groups the views of a screen that holds both a CameraView and a PreviewView into one object with
 * final, non-null fields. Unlike the inflating bindings, it does no lookup of its own. Whoever
 * calls the constructor must find every view and pass it in, and no argument is checked.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.otaliastudios.cameraview.CameraView;

public final class CameraBinding {
  @NonNull
  public final RelativeLayout actionContainer;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final RelativeLayout confirmBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout demoContainer;

  @NonNull
  public final ImageView dottedFaceImage;

  @NonNull
  public final ImageView permissionButton;

  @NonNull
  public final ImageView flipCameraButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView regalleryButton;

  @NonNull
  public final ImageView resultBackImage;

  @NonNull
  public final ImageView retakeButton;

  @NonNull
  public final ImageView galleryPickButton;

  /**
   * Arguments are matched by position, and nine of them are ImageView. Each image argument must go
   * in the slot matching its name, because a swapped pair still compiles.
   */
  public CameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionContainer,
      @NonNull CameraView cameraView, @NonNull ImageView captureButton, @NonNull ImageView confirmButton,
      @NonNull RelativeLayout confirmBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout demoContainer, @NonNull ImageView dottedFaceImage,
      @NonNull RelativeLayout fragmentContainer, @NonNull ImageView permissionButton,
      @NonNull ImageView flipCameraButton, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout innerLayout, @NonNull PreviewView previewView,
      @NonNull ImageView regalleryButton, @NonNull ImageView resultBackImage, @NonNull ImageView retakeButton,
      @NonNull ImageView galleryPickButton) {
    // Assignments follow parameter order. Each field is final, so it must be set exactly once here
    // or the class will not compile.
    this.actionContainer = actionContainer;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.confirmButton = confirmButton;
    this.confirmBar = confirmBar;
    this.progressBar = progressBar;
    this.demoContainer = demoContainer;
    this.dottedFaceImage = dottedFaceImage;
    this.permissionButton = permissionButton;
    this.flipCameraButton = flipCameraButton;
    this.frameContainer = frameContainer;
    this.previewView = previewView;
    this.regalleryButton = regalleryButton;
    this.resultBackImage = resultBackImage;
    this.retakeButton = retakeButton;
    this.galleryPickButton = galleryPickButton;
  }
}
