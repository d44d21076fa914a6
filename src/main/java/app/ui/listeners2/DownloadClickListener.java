package app.ui.listeners2;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import h.p.b.Intrinsics;

/**
 * Shows a progress dialog, downloads every dialogue audio when online and closes the privacy dialog.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final KDialogueListAct activity;
    public final h.p.b.o alertPrivacy;

    public DownloadClickListener(KDialogueListAct kDialogueListAct, h.p.b.o alertPrivacyRef) {
        this.activity = kDialogueListAct;
        this.alertPrivacy = alertPrivacyRef;
    }

    @Override
    public final void onClick(View view) {
        KDialogueListAct activity = this.activity;
        h.p.b.o alertPrivacy = this.alertPrivacy;
        int i = KDialogueListAct.ZERO;
        Intrinsics.f(activity, "this$0");
        Intrinsics.f(alertPrivacy, "$alertPrivacy");
        // Every click stores a new progress dialog on the activity, replacing the previous one.
        // Code reading activity.progressDialog later sees this instance.
        activity.progressDialog = new ProgressDialog(activity);
        ProgressDialog progressDialog = activity.progressDialog;
        Intrinsics.c(progressDialog);
        progressDialog.setMessage("Downloading Audios...");
        ProgressDialog progressDialog2 = activity.progressDialog;
        Intrinsics.c(progressDialog2);
        // 0 is ProgressDialog.STYLE_SPINNER.
        progressDialog2.setProgressStyle(0);
        ProgressDialog progressDialog3 = activity.progressDialog;
        Intrinsics.c(progressDialog3);
        // A touch outside the dialog does not cancel it, so it stays up while the downloads start.
        progressDialog3.setCanceledOnTouchOutside(false);
        ProgressDialog progressDialog4 = activity.progressDialog;
        Intrinsics.c(progressDialog4);
        progressDialog4.setMax(100);
        ProgressDialog progressDialog5 = activity.progressDialog;
        Intrinsics.c(progressDialog5);
        progressDialog5.show();
        // When offline, no download starts and only the toast is shown.
        if (activity.isNetworkConnected()) {
            // audioUrls and dialogueNames are read by the same index up to listLength, so both
            // must hold at least listLength entries.
            int i2 = activity.listLength;
            for (int i3 = 0; i3 < i2; i3++) {
                Object obj = activity.audioUrls.get(i3);
                Intrinsics.e(obj, "audiosArr.get(i)");
                String str = (String) obj;
                Object obj2 = activity.dialogueNames.get(i3);
                Intrinsics.e(obj2, "arr.get(i)");
                activity.downloadAudio(str, (String) obj2);
            }
        } else {
            Toast.makeText(activity, "No Internet Connection :-(", Toast.LENGTH_LONG).show();
        }
        // The privacy dialog is closed whether or not downloads started.
        c.b.c.w alertDialog = (c.b.c.l_2) alertPrivacy.o;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
