/*
 * Click handler that asks CommonHelpers.startActivityWithCategory to start ActAnswer from the held
 * ActCategoryQuestion, passing the key "type" with the value "category4_question4".
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

public final class Category4Question4Listener implements View.OnClickListener {
    public final ActCategoryQuestion activity;

    public  Category4Question4Listener(ActCategoryQuestion actCategoryQuestion) {
        this.activity = actCategoryQuestion;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.activity;
        // The value string is the only difference from the sibling question listeners.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category4_question4");
    }
}
