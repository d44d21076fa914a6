/*
 * Shares the result video when the floating button is tapped, passing scanAndShare the title "Pic
 * Talk video" and the activity's from value, then logs content id 31.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import kotlin.jvm.internal.Intrinsics;

public final class ShareVideoFabListener implements View.OnClickListener { public final KShowFResultAct activity; public ShareVideoFabListener(KShowFResultAct activity) { this.activity = activity; }
    @Override public final void onClick(View view) { Intrinsics.checkNotNullParameter(activity, "this$0"); activity.scanAndShare("Pic Talk video", activity.from); activity.logSelectContent("31", "share btn clicked", "share video btn fab in video page"); }
}
