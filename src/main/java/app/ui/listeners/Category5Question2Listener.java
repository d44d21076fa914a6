/*
 * On every click, CommonHelpers.startActivityWithCategory receives the held activity twice around
 * the literal "this$0", then ActAnswer.class and the extra pair for question 2 of category 5.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

public final class Category5Question2Listener implements View.OnClickListener {

    /**
     * Set in the constructor below and never reassigned.
     */
    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View v) {
        // ActAnswer receives the question key "category5_question2" under the "type" extra.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category5_question2");
    }

    public Category5Question2Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

}
