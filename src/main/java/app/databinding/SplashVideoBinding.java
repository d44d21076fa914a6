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
public final class SplashVideoBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final VideoView videoView;

  /**
   * miniImage, leftImage and rightImage are adjacent ImageView arguments. Swapping any two
   * compiles but shows the images in the wrong places.
   */
  public SplashVideoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout bottomContentLayout, @NonNull VideoView videoView,
      @NonNull ScrollView contentScroll, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView miniImage, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView topLayout,
      @NonNull LinearLayout topLogoLayout) {
    this.videoView = videoView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }
}
