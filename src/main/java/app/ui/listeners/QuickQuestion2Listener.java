/*
 * Routes a tap on ChatQuickQuestAct to CommonHelpers.startActivityForChat, passing the activity
 * twice along with the "this$0" label, the target class and the question value. The listener keeps
 * no state beyond that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import app.helpers.CommonHelpers;

/**
 * On each click it passes ActAnswer.class to CommonHelpers with extra "type" set to
 * "main_question2", the key the target receives.
 */
public final class QuickQuestion2Listener implements View.OnClickListener {
    /**
     * The quick-question screen passed to the helper on every click.
     */
    public final ChatQuickQuestAct activity;

    @Override
    public final void onClick(View view) {
        ChatQuickQuestAct activity = this.activity;
        // Same call shape as the other quick-question listeners; only the last argument differs,
        // and the clicked view is not used.
        CommonHelpers.startActivityForChat(activity, "this$0", activity, ActAnswer.class, "type", "main_question2");
    }

    public QuickQuestion2Listener(ChatQuickQuestAct activity) {
        this.activity = activity;
    }
}
