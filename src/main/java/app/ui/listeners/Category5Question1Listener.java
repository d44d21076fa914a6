/*
 * Click listener that sends the held activity, ActAnswer.class and "type" = "category5_question1"
 * to CommonHelpers.startActivityWithCategory.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import app.helpers.CommonHelpers;

/**
 * Holds no state but the activity, so one instance can be reused for every click on its view.
 */
public final class Category5Question1Listener implements View.OnClickListener {

    public final ActCategoryQuestion activity;

    public Category5Question1Listener(ActCategoryQuestion activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonHelpers.startActivityWithCategory(this.activity, "this$0", this.activity, ActAnswer.class, "type", "category5_question1");
    }
}
