/*
 * Opens the saved-videos screen from the result page and logs the click under content id 32.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSavedVideosListener implements View.OnClickListener { public final KShowFResultAct activity; public OpenSavedVideosListener(KShowFResultAct activity) { this.activity = activity; }
    /**
     * The result screen is not finished here, so it stays on the back stack and the back button
     * returns to it.
     */
    @Override public final void onClick(View view) { Intrinsics.checkNotNullParameter(activity, "this$0"); activity.startActivity(new android.content.Intent(activity, KDownlaodsAct.class)); activity.logSelectContent("32", "showing saved videos", "download icon for showing saved videos result showning page"); } }
