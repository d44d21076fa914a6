/*
 * Sends a click on this question button to CommonHelpers.startActivityWithCategory, together with
 * the held activity, the literal "this$0", ActAnswer.class and "type" = "category6_question1". The
 * listener changes no state of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

/**
 * Starts ActAnswer with "type" set to "category6_question1". That string alone tells this listener
 * apart from the other category question listeners.
 */
public final class Category6Question1Listener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener always launches from the screen that created it.
     */
    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View v) {
        ActCategoryQuestion activity = this.activity;
        int requestCode = ActCategoryQuestion.REQUEST_CODE;
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category6_question1");
    }

    public Category6Question1Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
