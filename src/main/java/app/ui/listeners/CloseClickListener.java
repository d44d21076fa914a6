/*
 * Closes the quick-question screen: a click finishes the ChatQuickQuestAct this listener was built
 * with, returning to the screen below it in the back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

public final class CloseClickListener implements View.OnClickListener {
    public final ChatQuickQuestAct quickQuestActivity;

    public CloseClickListener(ChatQuickQuestAct quickQuestActivity) {
        this.quickQuestActivity = quickQuestActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.quickQuestActivity;
        activity.finish();
    }
}
