/*
 * Starts the video download from the result screen and disables the download button, so a second
 * tap cannot queue it again.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.ImageButton;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadVideoClickListener implements View.OnClickListener { public final KShowFResultAct activity; public DownloadVideoClickListener(KShowFResultAct activity) { this.activity = activity; }
    /**
     * stringPlus concatenates, so videoId "abc" gives baseUrl + "videos/abc"; the click is logged
     * under content id "30".
     */
    @Override public final void onClick(View view) { KShowFResultAct a = activity; Intrinsics.checkNotNullParameter(a, "this$0"); a.startDownload(Intrinsics.stringPlus(AppComponent.baseUrl + "videos/", a.videoId)); a.logSelectContent("30", "downloading btn clicked", "download video btn fab in video page");
            ((ImageButton) a.findCachedView(R.id.downloadvid)).setEnabled(false); } }
