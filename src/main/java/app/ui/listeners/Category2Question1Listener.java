/*
 * Launches ActAnswer through CommonHelpers from its stored ActCategoryQuestion each time any view
 * using it is clicked; the view itself is not read.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

public final class Category2Question1Listener implements View.OnClickListener {
    /**
     * Given once in the constructor and passed twice on each click.
     */
    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View v) {
        // ActAnswer receives the question key "category2_question1" under the "type" extra.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category2_question1");
    }

    public Category2Question1Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
