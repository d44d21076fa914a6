/*
 * Click handler that asks CommonHelpers.startActivityWithCategory to start ActAnswer from the held
 * ActCategoryQuestion, passing the key "type" with the value "category5_question4".
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

public final class Category5Question4Listener implements View.OnClickListener {
    public final ActCategoryQuestion activity;

    public Category5Question4Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.activity;
        // Only the value string differs from the sibling question listeners.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category5_question4");
    }
}
