package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for the back button in the [ActAnswer] activity.
 *
 * When the back button is clicked, it finishes the current activity.
 */
public final class ActAnswerBackClickListener implements View.OnClickListener {

    public final ActAnswer activity;

    /**
     * Called when the back button is clicked. It finishes the current activity.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish() is called directly, so onBackPressed overrides in ActAnswer are not involved.
        activity.finish();
    }

    public ActAnswerBackClickListener(ActAnswer activity) {
        this.activity = activity;
    }
}
