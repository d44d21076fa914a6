/*
 * Opens the answer screen for the fifth preset question. A click passes the quick-question
 * activity, the ActAnswer class and the "type" / "main_question5" pair to
 * CommonHelpers.startActivityForChat.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

public final class QuickQuestion5Listener implements View.OnClickListener {
    public final ChatQuickQuestAct quickQuestActivity;

    public QuickQuestion5Listener(ChatQuickQuestAct quickQuestActivity) {
        this.quickQuestActivity = quickQuestActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatQuickQuestAct activity = this.quickQuestActivity;
        // Only the pair's value differs from QuickQuestion4Listener.
        CommonHelpers.startActivityForChat(activity, "this$0", activity, ActAnswer.class, "type", "main_question5");
    }
}
