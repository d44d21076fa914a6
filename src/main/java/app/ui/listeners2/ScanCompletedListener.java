/*
 * Shared scan-completion callback for media scanner requests, reused through INSTANCE; it reads
 * KDownlaodsAct.selectionMode and takes no other action.
 */
package app.ui.listeners2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener { public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();
    @Override public final void onScanCompleted(String path, Uri uri) { boolean isSelectionMode = KDownlaodsAct.selectionMode; } }
