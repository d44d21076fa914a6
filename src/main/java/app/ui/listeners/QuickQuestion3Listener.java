/*
 * Sends the user from ChatQuickQuestAct to ActAnswer by calling CommonHelpers.startActivityForChat
 * with the activity, the ActAnswer class and the pair "type" = "main_question3". Starting the
 * screen is left wholly to that helper.
 */
package app.ui.listeners;

import android.view.View;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

/**
 * Click handler for one fixed question on the quick-question screen.
 */
public final class QuickQuestion3Listener implements View.OnClickListener {
    /**
     * Set once in the constructor. It is passed to the helper twice, the first time before the
     * "this$0" label.
     */
    public final ChatQuickQuestAct owner;

    /**
     * Stores the activity only; nothing is checked until a click.
     */
    public QuickQuestion3Listener(ChatQuickQuestAct chatQuickQuestAct) {
        this.owner = chatQuickQuestAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatQuickQuestAct chatQuickQuestAct = this.owner;
        // Passes ActAnswer as target with "main_question3" under "type". Sibling listeners differ
        // only in this value, and the clicked view is ignored.
        CommonHelpers.startActivityForChat(chatQuickQuestAct, "this$0", chatQuickQuestAct, ActAnswer.class, "type", "main_question3");
    }
}
