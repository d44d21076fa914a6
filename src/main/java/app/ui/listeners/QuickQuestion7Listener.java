/*
 * Click handler for the seventh quick-question button. It stores the ChatQuickQuestAct it was
 * built with and forwards it on every click, so the helper does all the launching.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

import app.helpers.CommonHelpers;

/**
 * Quick-question click handler. It passes ActAnswer and the extra pair "type" = "main_question7"
 * to the shared helper.
 */
public final class QuickQuestion7Listener implements View.OnClickListener  {
    /**
     * Final and set only by the constructor; the listener keeps no other state.
     */
    public final ChatQuickQuestAct quickQuestAct;

    public QuickQuestion7Listener(ChatQuickQuestAct quickQuestAct) {
        this.quickQuestAct = quickQuestAct;
    }

    @Override
    public final void onClick(View view) {

        // Only the "type" value ties this button to its question.
        CommonHelpers.startActivityForChat(this.quickQuestAct, "this$0", this.quickQuestAct, ActAnswer.class, "type", "main_question7");
    }


}
