/*
 * After a media scan finishes, shows the nodownloads text when the fragment's video list is empty
 * and hides it otherwise. The same yes/no is saved through the video prefs' setVidAvail. The view
 * is found through the fragment's cached lookup rather than a binding.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.TextView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DownloadsFragment fragment;

    public VideoScanListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The scanner calls back on its own thread; the views are changed on the main thread.
        fragment.requireActivity().runOnUiThread(() -> {
        // The size check runs on the main thread, so it sees the list as it stands when the block
        // runs.
        if (fragment.videos.size() > 0) {
            fragment.getVideoPrefs().setVidAvail(true);
            fragment.videos.size();
            ((TextView) fragment.findCachedViewById(R.id.nodownloads)).setVisibility(8);
            fragment.getBillingPrefs().getBoolean("isOneSubscribed", false);
        } else {
            fragment.getVideoPrefs().setVidAvail(false);
            ((TextView) fragment.findCachedViewById(R.id.nodownloads)).setVisibility(0);
        }
        });
    }
}
