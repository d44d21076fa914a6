/*
 * Click handler for one quick-question button on ChatQuickQuestAct. It keeps the activity it was
 * built with and, on each click, hands it with the target screen and the extra pair to
 * CommonHelpers, which does the launch.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

import app.helpers.CommonHelpers;

/**
 * Opens ActAnswer with the extra "type" set to "main_question6". Unlike the category listeners,
 * this uses startActivityForChat rather than startActivityWithCategory.
 */
public final class QuickQuestion6Listener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click, so each click sends identical
     * arguments.
     */
    public final ChatQuickQuestAct activity;

    public QuickQuestion6Listener(ChatQuickQuestAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatQuickQuestAct activity = this.activity;
        CommonHelpers.startActivityForChat(activity, "this$0", activity, ActAnswer.class, "type", "main_question6");
    }
}
