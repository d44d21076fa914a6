/*
 * Holds the ActCategoryQuestion that both launches ActAnswer and is passed after the "this$0"
 * label; the constructor stores it without a null check.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;
import app.helpers.CommonHelpers;

/**
 * On each click it passes ActAnswer.class to CommonHelpers with extra "type" set to
 * "category1_question2". The key decides which entry the target receives.
 */
public final class Category1Question2Listener implements View.OnClickListener {
    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.activity;
        int companion = ActCategoryQuestion.Companion;
        // The same activity instance is passed twice, and the clicked view is ignored, so every
        // view wired to this listener opens the same answer.
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category1_question2");
    }

    public Category1Question2Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
