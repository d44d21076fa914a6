/*
 * Holds the views of the kh_actshow_result layout, including a UniversalVideoView, its
 * UniversalMediaController and a Lottie animation. inflate builds the tree and passes each lookup
 * straight to the constructor. The constructor keeps the root and four child views in final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public final class VideoPlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final UniversalMediaController mediaController;

  @NonNull
  public final UniversalVideoView videoView;

  /**
   * Parameters are matched by position, so the argument order inflate uses decides which view ends
   * up in each field. videoLayout, the tenth argument, becomes frameContainer.
   */
  public VideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageButton downloadVideoButton,
      @NonNull UniversalMediaController mediaController, @NonNull ImageButton playButton,
      @NonNull ImageView thumbView, @NonNull ImageButton shareVideoButton,
      @NonNull ImageView showDownloadsButton, @NonNull UniversalVideoView videoView,
      @NonNull FrameLayout videoLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.animation = animation;
    this.mediaController = mediaController;
    this.videoView = videoView;
    // frameContainer takes the videoLayout argument. As a final field it must be assigned
    // exactly once here, even though it is declared below.
    this.frameContainer = videoLayout;
  }

  /**
   * Holds the view found under R.id.video_layout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /** Inflates kh_actshow_result, the result screen. */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast straight to RelativeLayout. A layout with another root type therefore fails
    // here with ClassCastException before any lookup.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.kh_actshow_result, null, false);
    // Each findViewById result is inferred as the matching parameter type. A view whose class
    // differs from its slot fails with ClassCastException during this call.
    return new VideoPlayerBinding(root, root.findViewById(R.id.animation), root.findViewById(R.id.downloadvid),
        root.findViewById(R.id.mediaController), root.findViewById(R.id.offline_sharevid),
        root.findViewById(R.id.resultbackbtn), root.findViewById(R.id.sharevid),
        root.findViewById(R.id.showvidDownloads), root.findViewById(R.id.videoView),
        root.findViewById(R.id.video_layout), root.findViewById(R.id.videoprogress));
  }
}
