/*
 * Holds the ActCategoryQuestion it was built with and, on every click, hands it to
 * CommonHelpers.startActivityWithCategory with the target ActAnswer class and one key-value pair;
 * the clicked view is not read.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

/**
 * Opens {@link ActAnswer} for the first question of the first category.
 */
public final class Category1Question1Listener implements View.OnClickListener {

    /**
     * Passed twice to the helper, once after the "this$0" label and once as the launching
     * activity.
     */
    public final ActCategoryQuestion activity;

    /**
     * Starts {@link ActAnswer} with the question key passed as the "type" extra.
     *
     * @param view The view that was clicked (unused).
     */
    @Override
    public final void onClick(View view) {
        // ActAnswer receives "category1_question1" under the "type" extra; the other
        // CategoryQuestion listeners differ only in this key.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category1_question1");
    }

    public Category1Question1Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
