/*
 * Shared, stateless scan-completion callback with an empty body, for media scans whose result is
 * not needed.
 */
package app.ui.listeners2;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scan callback that ignores the result.
 */
public final class NoOpScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanCompletedListener INSTANCE = new NoOpScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
