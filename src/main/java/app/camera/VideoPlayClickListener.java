/*
 * Toggles demo video playback from one button, using the DemoFragment's hasPlayed flag as the play
 * state. When the video is stopped, a tap shows the video view, hides the demo image, loads the
 * app's bundled video and starts it. When it is playing, a tap pauses the video and switches the
 * button back to its play icon.
 */
package app.camera;

import android.net.Uri;
import android.view.View;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.DemoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayClickListener implements View.OnClickListener {

    public final DemoBinding binding;
    public final DemoFragment owner;

    /**
     * The binding and fragment are fixed at construction; the binding must stay valid for as long
     * as this listener is attached.
     */
    public VideoPlayClickListener(DemoBinding binder, DemoFragment demoFragment) {
        this.binding = binder;
        this.owner = demoFragment;
    }

    @Override
    public final void onClick(View view) {
        DemoBinding videoBinding = this.binding;
        DemoFragment demoFragment = this.owner;
        Intrinsics.checkNotNullParameter(videoBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(demoFragment, "this$0");
        // The video view is shown and the demo image hidden on every tap, whether it plays or
        // pauses.
        videoBinding.videoView.setVisibility(View.VISIBLE);
        videoBinding.demoImage.setVisibility(View.GONE);
        // hasPlayed false means stopped: the flag is set first, then the icon changes to pause and
        // playback starts. A second tap finds it true, pauses, and clears it.
        if (!demoFragment.hasPlayed) {
            demoFragment.hasPlayed = true;
            videoBinding.playPauseButton.setImageResource(R.drawable.kh_pause);
            // The URI uses the android.resource scheme with this app's package name and a fixed
            // numeric resource id. It is set again on every play tap before start.
            String path = "android.resource://" + demoFragment.requireActivity().getPackageName() + "/2131755012";
            videoBinding.videoView.setVideoURI(Uri.parse(path));
            videoBinding.videoView.start();
        } else {
            videoBinding.videoView.pause();
            demoFragment.hasPlayed = false;
            videoBinding.playPauseButton.setImageResource(R.drawable.kh_demoplay_btn);
        }

    }
}
