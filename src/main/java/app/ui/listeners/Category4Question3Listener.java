/*
 * A click hands the held ActCategoryQuestion, the literal "this$0", the same activity,
 * ActAnswer.class and the pair "type" = "category4_question3" to
 * CommonHelpers.startActivityWithCategory.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

/**
 * Opens ActAnswer with the extra "type" set to "category4_question3". The key and value are passed
 * exactly as written.
 */
public final class Category4Question3Listener implements View.OnClickListener {
    /**
     * Named differently from the other listeners' field, but it is used the same way, once per
     * click.
     */
    public final ActCategoryQuestion categoryActivity;

    public Category4Question3Listener(ActCategoryQuestion categoryActivity) {
        this.categoryActivity = categoryActivity;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion activity = this.categoryActivity;
        CommonHelpers.startActivityWithCategory(activity, "this$0", activity, ActAnswer.class, "type", "category4_question3");
    }
}
