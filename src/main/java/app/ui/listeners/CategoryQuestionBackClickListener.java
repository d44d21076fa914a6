/*
 * Click listener that closes its ActCategoryQuestion by calling finish whenever the view it is
 * attached to is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryQuestionBackClickListener implements View.OnClickListener {

    public final ActCategoryQuestion activity;

    @Override
    public final void onClick(View v) {
        // Throws Kotlin's null-parameter exception if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CategoryQuestionBackClickListener(ActCategoryQuestion activity) {
        this.activity = activity;
    }
}
