/*
 * After a media scan finishes, shows or hides the Downloads screen's title view depending on
 * whether the fragment's video list has entries. The same yes/no is stored through the fragment's
 * video prefs.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.databinding.DownloadsListBinding;

public final class UpdateEmptyStateListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DownloadsFragment fragment;
    public final DownloadsListBinding binding;

    public UpdateEmptyStateListener(DownloadsFragment fragment, DownloadsListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        DownloadsListBinding binding = this.binding;
        // The scanner calls back on its own thread; the views are changed on the main thread.
        fragment.requireActivity().runOnUiThread(() -> {
        // The list size is read when the posted block runs on the main thread, not when the scan
        // completed. An empty list shows the title (0 = VISIBLE) and a non-empty one hides it (8 =
        // GONE).
        if (fragment.videos.size() > 0) {
            fragment.getVideoPrefs().setVidAvail(true);
            fragment.videos.size();
            binding.title.setVisibility(8);
            fragment.getBillingPrefs().getBoolean("isOneSubscribed", false);
        } else {
            fragment.getVideoPrefs().setVidAvail(false);
            binding.title.setVisibility(0);
        }
        });
    }
}
