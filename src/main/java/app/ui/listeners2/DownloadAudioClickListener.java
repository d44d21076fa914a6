package app.ui.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadAudioClickListener implements View.OnClickListener { public final KDialogueListAct activity; public final String link; public final String name; public final Dialog popupDialog; public DownloadAudioClickListener(KDialogueListAct activity, String link, String name, Dialog popupDialog) { this.activity = activity; this.link = link; this.name = name; this.popupDialog = popupDialog; }
    @Override public final void onClick(View view) { KDialogueListAct a = activity; String l = link; String n = name; Dialog ap = popupDialog; int d = KDialogueListAct.ZERO;
            Intrinsics.checkNotNullParameter(a, "this$0"); Intrinsics.checkNotNullParameter(l, "$link"); Intrinsics.checkNotNullParameter(n, "$name"); a.progressDialog = new ProgressDialog(a); Intrinsics.checkNotNull(a.progressDialog); ProgressDialog progressDialog = a.progressDialog; Intrinsics.checkNotNull(progressDialog); progressDialog.setMessage("Downloading Audio..."); ProgressDialog progressDialog2 = a.progressDialog; Intrinsics.checkNotNull(progressDialog2); progressDialog2.setProgressStyle(0); ProgressDialog progressDialog3 = a.progressDialog; Intrinsics.checkNotNull(progressDialog3); progressDialog3.setCanceledOnTouchOutside(false); ProgressDialog progressDialog4 = a.progressDialog; Intrinsics.checkNotNull(progressDialog4); progressDialog4.setMax(100); ProgressDialog progressDialog5 = a.progressDialog; Intrinsics.checkNotNull(progressDialog5); progressDialog5.show();
            if (a.isNetworkConnected()) { a.downloadAudio(l, n); } else { Toast.makeText(a, "No Internet Connection :-(", 1).show(); progressDialog5.dismiss(); }
            Dialog dialog = ap; if (dialog != null) { dialog.dismiss(); } } }
