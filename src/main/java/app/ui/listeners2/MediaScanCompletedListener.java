/*
 * Shared singleton callback for MediaScannerConnection scans. INSTANCE is reused for every scan,
 * and the handler uses neither the scanned path nor the URI.
 */
package app.ui.listeners2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletedListener INSTANCE = new MediaScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        boolean z = KDownlaodsAct.selectionMode;
    }
}
