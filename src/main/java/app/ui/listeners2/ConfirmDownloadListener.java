/*
 * Handles the confirm button of a download dialog on the video result screen. It shows a toast,
 * then increments the activity's download counter and saves it under "download_again". It builds a
 * numbered file name from that counter and the given name. It then enqueues a system
 * DownloadManager request that saves the video as an .mp4 in a Pic Talk folder under the public
 * Downloads directory.
 */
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
    @Override public final void onClick(DialogInterface dialog, int which) {
            // enqueue returns a unique id for this download, and storing it in downloadId lets it
            // be matched later against DownloadManager's query results. The request shows a
            // notification and may use metered and roaming networks. A null downloadManager throws
            // before any request is queued.
            Intrinsics.checkNotNullParameter(activity, "this$0"); Intrinsics.checkNotNullParameter(fileName, "$fileName"); Intrinsics.checkNotNullParameter(url, "$url"); Toast.makeText(activity, "Download Started:)\n please wait", Toast.LENGTH_SHORT).show(); PrefManager prefs = activity.getSharePreferences(); activity.downloadAgainCount++; prefs.editor.putInt("download_again", activity.downloadAgainCount); prefs.editor.apply(); activity.downloadAgainCount++; activity.fileName = CommonHelpers.appendIntAndFinish(new StringBuilder(), activity.downloadAgainCount, fileName); Log.i("filename", fileName); DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, CommonHelpers.buildOne("/Pic Talk/").append(activity.fileName).append(".mp4").toString()).setTitle(fileName).setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true); DownloadManager downloadManager = activity.downloadManager; if (downloadManager == null) { Intrinsics.throwUninitializedPropertyAccessException("downloadManager"); throw null; } activity.downloadId = downloadManager.enqueue(request); } }
