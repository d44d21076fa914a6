/*
 * Hands its stored ActCategoryQuestion to CommonHelpers.startActivityWithCategory both as the
 * "this$0" argument and as the launching activity, with ActAnswer as the target; the clicked view
 * is never read.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

/**
 * Starts ActAnswer with "type" set to "category1_question6". That string alone tells this listener
 * apart from the other category question listeners.
 */
public final class Category1Question6Listener implements View.OnClickListener {
    /**
     * Set once in the constructor; a listener built with null passes null to the helper on every
     * click.
     */
    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View v) {
        ActCategoryQuestion activity = this.activity;
        int requestCode = ActCategoryQuestion.REQUEST_CODE;
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category1_question6");
    }

    public Category1Question6Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
