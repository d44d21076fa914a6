/*
 * Runs when a video on KShowFResultAct is ready to play. It hides the progress bar, shows the
 * download and share buttons, swaps the loading animation for the media controller and starts
 * playback.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.databinding.VideoPlayerBinding;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final KShowFResultAct activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        KShowFResultAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findCachedView(R.id.videoprogress)).setVisibility(8);
        ((ImageButton) this$0.findCachedView(R.id.downloadvid)).setVisibility(0);
        ((ImageButton) this$0.findCachedView(R.id.sharevid)).setVisibility(0);
        ((ImageButton) this$0.findCachedView(R.id.downloadvid)).setAlpha(1.0f);
        // binding is reread before each use. Any check that finds it null falls through to the
        // throw at the end.
        VideoPlayerBinding videoPlayerBinding = this$0.binding;
        if (videoPlayerBinding != null) {
            // In these calls, 8 is View.GONE and 0 is View.VISIBLE.
            videoPlayerBinding.animation.setVisibility(8);
            VideoPlayerBinding videoPlayerBinding2 = this$0.binding;
            if (videoPlayerBinding2 != null) {
                videoPlayerBinding2.mediaController.setVisibility(0);
                VideoPlayerBinding videoPlayerBinding3 = this$0.binding;
                if (videoPlayerBinding3 != null) {
                    // Attaches the binding's own mediaController view to the VideoView before
                    // start() is called.
                    videoPlayerBinding3.videoView.setMediaController(videoPlayerBinding3.mediaController);
                    VideoPlayerBinding videoPlayerBinding4 = this$0.binding;
                    if (videoPlayerBinding4 != null) {
                        videoPlayerBinding4.videoView.start();
                        // This return is the only normal exit; it skips the throw below.
                        return;
                    }
                }
            }
        }
        // Reached only if binding was null at some check. The progress bar and buttons changed
        // above stay changed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public OnlineVideoPreparedListener(KShowFResultAct activity) {
        this.activity = activity;
    }
}
