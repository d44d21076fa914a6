/*
 * Ends the loading screen it was built with when the dialog it is attached to reports a click; the
 * button index is ignored, so every button finishes the activity.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final KLoadingAct activity;

    public FinishOnClickListener(KLoadingAct kLoadingAct) {
        this.activity = kLoadingAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        activity.finish();
    }
}
