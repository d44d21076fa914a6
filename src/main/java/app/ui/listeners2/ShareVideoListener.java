/*
 * Share handler on KShowFResultAct. It shows the activity's existing progress dialog as a spinner
 * that outside touches cannot cancel, then starts downloading the video at AppComponent.baseUrl
 * plus "videos/" plus videoId. After that it sets pendingShare and logs a select-content event
 * with id "31".
 */
package app.ui.listeners2;

import android.app.ProgressDialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;
import app.di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ShareVideoListener implements View.OnClickListener {
    public final KShowFResultAct activity;

    @Override
    public final void onClick(View view) {
        KShowFResultAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProgressDialog progressDialog = this$0.progressDialog;
        // The activity must have created progressDialog before this click; a null field makes
        // checkNotNull throw before anything is shown or downloaded.
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setMessage("Downloading video...");
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setProgressStyle(0);
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.setMax(100);
        Intrinsics.checkNotNull(progressDialog);
        progressDialog.show();
        this$0.startDownload(Intrinsics.stringPlus(AppComponent.baseUrl + "videos/", this$0.videoId));
        this$0.pendingShare = true;
        this$0.logSelectContent("31", "share btn clicked", "share video btn fab in video page");
    }

    public ShareVideoListener(KShowFResultAct activity) {
        this.activity = activity;
    }
}
