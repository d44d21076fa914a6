/*
 * Receives scan completions and ignores them; the one shared instance serves wherever a callback
 * is required but no follow-up is wanted.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanListener instance = new EmptyScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
