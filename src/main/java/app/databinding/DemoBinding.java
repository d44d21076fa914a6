/*
 * Gives a screen typed access to its video player and two images: the constructor takes thirteen
 * views of the layout, from the root ScrollView down, and keeps only videoView, playPauseButton
 * and demoImage in final fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

/**
 * Keeps only the video view and the two side images, and has no root field.
 */
public final class DemoBinding {
  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView demoImage;

  @NonNull
  public final VideoView videoView;

  /**
   * demoCameraButton, playPauseButton and demoImage are adjacent ImageView arguments. Swapping any two
   * compiles but shows the images in the wrong places.
   */
  public DemoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomContentLayout, @NonNull VideoView videoView,
      @NonNull ScrollView contentScroll, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView demoCameraButton, @NonNull ImageView playPauseButton, @NonNull ImageView demoImage,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView demoGalleryButton,
      @NonNull LinearLayout textInfoLayout) {
    // The other ten arguments are neither stored nor checked; @NonNull on them guides tooling and
    // does not throw on null.
    this.videoView = videoView;
    this.playPauseButton = playPauseButton;
    this.demoImage = demoImage;
  }
}
