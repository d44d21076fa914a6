/*
 * Dialog button handler that opens the downloads screen from the video result screen and then
 * closes the dialog.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDownloadsDialogListener implements DialogInterface.OnClickListener { public final KShowFResultAct activity; public OpenDownloadsDialogListener(KShowFResultAct activity) { this.activity = activity; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        KShowFResultAct a = activity;
        Intrinsics.checkNotNullParameter(a, "this$0");
        a.startActivity(new android.content.Intent(a, KDownlaodsAct.class));
        // dismiss removes the dialog; cancel also fires any cancel listener set on it.
        dialog.dismiss(); dialog.cancel(); } }
