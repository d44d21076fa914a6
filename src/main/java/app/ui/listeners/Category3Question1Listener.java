/*
 * Click handler for a single prompt. It forwards the owning question screen, ActAnswer.class and
 * the pair "type" / "category3_question1" to CommonHelpers.startActivityWithCategory on every
 * click. Nothing is stored or changed between clicks.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

public final class Category3Question1Listener implements View.OnClickListener {
    public final ActCategoryQuestion owner;

    public Category3Question1Listener(ActCategoryQuestion actCategoryQuestion) {
        this.owner = actCategoryQuestion;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActCategoryQuestion actCategoryQuestion = this.owner;
        int i = ActCategoryQuestion.initMarker;
        CommonHelpers.startActivityWithCategory(actCategoryQuestion, "this$0", actCategoryQuestion, ActAnswer.class, "type", "category3_question1");
    }
}
