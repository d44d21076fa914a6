/*
 * On click, builds and shows a progress dialog on the dialogue screen. If a network is available,
 * it starts one audio download per dialogue, pairing each URL with the name at the same index.
 * Without a network it shows a toast and dismisses the progress dialog. In both cases the popup
 * dialog given to the listener is dismissed afterwards.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a progress dialog, downloads every dialogue audio when online and closes the privacy dialog.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final KDialogueListAct activity;
    public final Dialog popupDialog;

    public DownloadClickListener(KDialogueListAct kDialogueListAct, Dialog popupDialog) {
        this.activity = kDialogueListAct;
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        KDialogueListAct activity = this.activity;
        Dialog popupDialog = this.popupDialog;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is stored on the activity rather than in a local variable, so it stays
        // reachable through the activity after this click returns.
        activity.progressDialog = new ProgressDialog(activity);
        ProgressDialog progressDialog = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setMessage("Downloading Audios...");
        ProgressDialog progressDialog2 = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog2);
        // Style 0 is the spinner style.
        progressDialog2.setProgressStyle(0);
        ProgressDialog progressDialog3 = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog3);
        progressDialog3.setCanceledOnTouchOutside(false);
        ProgressDialog progressDialog4 = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog4);
        progressDialog4.setMax(100);
        ProgressDialog progressDialog5 = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog5);
        progressDialog5.show();
        if (activity.isNetworkConnected()) {
            int i2 = activity.listLength;
            // The loop runs listLength times, so audioUrls and dialogueNames must each hold at
            // least that many entries, or the lookup fails.
            for (int i3 = 0; i3 < i2; i3++) {
                Object obj = activity.audioUrls.get(i3);
                Intrinsics.checkNotNullExpressionValue(obj, "audiosArr.get(i)");
                String str = (String) obj;
                Object obj2 = activity.dialogueNames.get(i3);
                Intrinsics.checkNotNullExpressionValue(obj2, "arr.get(i)");
                activity.downloadAudio(str, (String) obj2);
            }
        } else {
            Toast.makeText(activity, "No Internet Connection :-(", Toast.LENGTH_LONG).show();
            // Only the offline branch dismisses the progress dialog here. In the online branch it
            // is still showing when this method returns.
            progressDialog5.dismiss();
        }
        Dialog alertDialog = popupDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
