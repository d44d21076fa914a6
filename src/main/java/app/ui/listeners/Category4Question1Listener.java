/*
 * Each click forwards the stored activity (passed twice, with the literal "this$0" between),
 * ActAnswer.class and the extra "category4_question1" to CommonHelpers.startActivityWithCategory.
 * The listener keeps no state beyond the activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

/**
 * Click handler for question 1 of category 4. It passes ActAnswer and the extra pair "type" =
 * "category4_question1" to the shared helper.
 */
public final class Category4Question1Listener implements View.OnClickListener {
    /**
     * Final and assigned only in the constructor, so every click targets the same activity.
     */
    public final ActCategoryQuestion activity;

    public Category4Question1Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        // The "type" value is the only thing that differs from the other category listeners.
        CommonHelpers.startActivityWithCategory(this.activity, "this$0", this.activity, ActAnswer.class, "type", "category4_question1");
    }
}
