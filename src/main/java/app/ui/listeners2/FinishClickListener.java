/*
 * Closes the downloads activity when the attached view is tapped, by calling finish() on the
 * KDownlaodsAct given at construction.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

public final
class FinishClickListener implements View.OnClickListener {

    public final KDownlaodsAct activity;

    public
    FinishClickListener(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void onClick(View view) {
        KDownlaodsAct activity = this.activity;
        activity.finish();
    }
}
