package app.ui.listeners2;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.helpers.CommonHelpers;
import app.network.PrefManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDownloadListener implements DialogInterface.OnClickListener { public final KShowFResultAct activity; public final String fileName; public final String url; public ConfirmDownloadListener(KShowFResultAct activity, String fileName, String url) { this.activity = activity; this.fileName = fileName; this.url = url; }
    @Override public final void onClick(DialogInterface dialog, int which) { KShowFResultAct a = activity; String fn = fileName; String u = url; int d = KShowFResultAct.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(a, "this$0"); Intrinsics.checkNotNullParameter(fn, "$fileName"); Intrinsics.checkNotNullParameter(u, "$url"); Toast.makeText(a, "Download Started:)\n please wait", 0).show(); PrefManager pm = a.getSharePreferences(); a.downloadAgainCount++; pm.editor.putInt("download_again", a.downloadAgainCount); pm.editor.apply(); a.downloadAgainCount++; a.fileName = CommonHelpers.appendIntAndFinish(new StringBuilder(), a.downloadAgainCount, fn); Log.i("filename", Intrinsics.stringPlus("", fn)); DownloadManager.Request request = new DownloadManager.Request(Uri.parse(u)).setNotificationVisibility(0).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, CommonHelpers.buildOne("/Pic Talk/").append(a.fileName).append(".mp4").toString()).setTitle(fn).setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true); KShowFResultAct a2 = activity; DownloadManager dm = a2.downloadManager; if (dm == null) { Intrinsics.throwUninitializedPropertyAccessException("downloadManager"); throw null; } a2.downloadId = dm.enqueue(request); } }
