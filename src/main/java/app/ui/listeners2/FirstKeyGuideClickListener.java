/*
 * Click handler on FirstActivity that opens the ActKeyGuide screen on top of it. FirstActivity is
 * not finished, so it stays on the back stack.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FirstKeyGuideClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    /**
     * Opens ActKeyGuide. Any exception from startActivity is swallowed, so a failed launch leaves
     * the user here with no message.
     */
    @Override
    public final void onClick(View view) {
        FirstActivity firstActivity = this.activity;
        // This check runs before the try, so a null activity throws instead of being swallowed
        // like a launch failure.
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        try {
            firstActivity.startActivity(new Intent(firstActivity, ActKeyGuide.class));
        } catch (Exception unused) {
        }
    }

    public FirstKeyGuideClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
