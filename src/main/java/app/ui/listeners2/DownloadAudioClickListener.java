/*
 * Starts an audio download from the dialogue list when its button is clicked. It first shows a
 * fresh progress dialog on the activity. With a network, it hands the link and name to the
 * activity's downloadAudio. With no network, it shows a toast and takes the dialog down again. The
 * popup holding the button is closed either way.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadAudioClickListener implements View.OnClickListener { public final KDialogueListAct activity; public final String link; public final String name; public final Dialog popupDialog; public DownloadAudioClickListener(KDialogueListAct activity, String link, String name, Dialog popupDialog) { this.activity = activity; this.link = link; this.name = name; this.popupDialog = popupDialog; }
    @Override public final void onClick(View view) {
            // Each click replaces any earlier ProgressDialog in activity.progressDialog. Style 0
            // is the spinner style, the maximum of 100 suits percentage progress, and outside
            // touches cannot close it.
            Intrinsics.checkNotNullParameter(activity, "this$0"); Intrinsics.checkNotNullParameter(link, "$link"); Intrinsics.checkNotNullParameter(name, "$name"); activity.progressDialog = new ProgressDialog(activity); ProgressDialog progressDialog = activity.progressDialog; Intrinsics.checkNotNull(progressDialog); progressDialog.setMessage("Downloading Audio..."); ProgressDialog progressDialog2 = activity.progressDialog; Intrinsics.checkNotNull(progressDialog2); progressDialog2.setProgressStyle(0); ProgressDialog progressDialog3 = activity.progressDialog; Intrinsics.checkNotNull(progressDialog3); progressDialog3.setCanceledOnTouchOutside(false); ProgressDialog progressDialog4 = activity.progressDialog; Intrinsics.checkNotNull(progressDialog4); progressDialog4.setMax(100); ProgressDialog progressDialog5 = activity.progressDialog; Intrinsics.checkNotNull(progressDialog5); progressDialog5.show();
            if (activity.isNetworkConnected()) { activity.downloadAudio(link, name); } else { Toast.makeText(activity, "No Internet Connection :-(", Toast.LENGTH_LONG).show(); progressDialog5.dismiss(); }
            // popupDialog can be null, so it is checked before dismissing.
            if (popupDialog != null) { popupDialog.dismiss(); } } }
