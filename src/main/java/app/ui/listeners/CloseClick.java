/*
 * Click listener that finishes the activity given to its constructor, so any view it is attached
 * to acts as a close button.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.TokenRemainAct;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClick implements View.OnClickListener {
    public final TokenRemainAct activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Throws if the activity field is null, before finish() is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public CloseClick(TokenRemainAct activity) {
        this.activity = activity;
    }
}
