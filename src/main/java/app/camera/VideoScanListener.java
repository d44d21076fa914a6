package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.TextView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import h.p.b.Intrinsics;

/**
 * After a media scan, brings the "has videos" preference and the nodownloads label in line with
 * the current list size.
 */
public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoDownloadsFragment fragment;

    public VideoScanListener(VideoDownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoDownloadsFragment fragment = this.fragment;
        int defaultIndex = VideoDownloadsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The label is hidden (GONE) while any video remains and shown (VISIBLE) when the list is
        // empty.
        if (fragment.videos.size() > 0) {
            fragment.getVideoPrefs().setHasVideos(true);
            fragment.videos.size();
            ((TextView) fragment.findCachedViewById(R.id.nodownloads)).setVisibility(8);
            fragment.getBillingPrefs().getBoolean("isOneSubscribed", false);
        } else {
            fragment.getVideoPrefs().setHasVideos(false);
            ((TextView) fragment.findCachedViewById(R.id.nodownloads)).setVisibility(0);
        }
    }
}
