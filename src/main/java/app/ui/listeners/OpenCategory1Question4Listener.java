/*
 * Click handler that opens the answer screen for one fixed question of the category question
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

public final class OpenCategory1Question4Listener implements View.OnClickListener {
    public final ActCategoryQuestion activity;

    public OpenCategory1Question4Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActCategoryQuestion this$0 = activity;
        int requestCode = ActCategoryQuestion.REQUEST_CODE;
        // The pair "type" and "category1_question4" is the only thing that sets this listener
        // apart from the other OpenCategory listeners.
        CommonHelpers.startActivityWithCategory(this$0, "this$0", this$0, ActAnswer.class, "type", "category1_question4");
    }
}
