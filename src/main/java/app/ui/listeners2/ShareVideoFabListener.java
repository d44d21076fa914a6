package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import kotlin.jvm.internal.Intrinsics;

public final class ShareVideoFabListener implements View.OnClickListener { public final KShowFResultAct activity; public ShareVideoFabListener(KShowFResultAct activity) { this.activity = activity; }
    @Override public final void onClick(View view) { KShowFResultAct a = activity; int d = KShowFResultAct.DEFAULT_VALUE; Intrinsics.checkNotNullParameter(a, "this$0"); a.scanAndShare("Pic Talk video", a.from); a.logSelectContent("31", "share btn clicked", "share video btn fab in video page"); }
}
