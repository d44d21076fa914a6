/*
 * Stores the ActCategoryQuestion it is built with and, on each click, passes it to CommonHelpers
 * both as the "this$0" value and as the activity that starts ActAnswer; the clicked view is never
 * read.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

/**
 * Opens ActAnswer with the extra "type" set to "category2_question2". The key and value are passed
 * exactly as written.
 */
public final class Category2Question2Listener implements View.OnClickListener {
    /**
     * Named differently from the other listeners' activity field but used the same way.
     */
    public final ActCategoryQuestion categoryActivity;

    public Category2Question2Listener(ActCategoryQuestion categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.categoryActivity;
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category2_question2");
    }
}
