/*
 * Opens ActAnswer from ActCategoryQuestion by calling CommonHelpers.startActivityWithCategory with
 * the activity, the label "this$0", the target class and the fixed pair "type" =
 * "category1_question3".
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

public final class OpenCategory1Question3Listener implements View.OnClickListener {
    /**
     * The screen handed to the helper on every click; it is set once and never replaced.
     */
    public final ActCategoryQuestion activity;

    /**
     * Stores the activity only; nothing else happens until a click.
     */
    public OpenCategory1Question3Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.activity;
        // The clicked view is ignored; only the fixed "type" value "category1_question3" is handed
        // over with ActAnswer as the target.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category1_question3");
    }
}
