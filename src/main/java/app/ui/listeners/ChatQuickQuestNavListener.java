/*
 * Click handler that starts MainActivity from the held ChatQuickQuestAct.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

public final class ChatQuickQuestNavListener implements View.OnClickListener {
    public final ChatQuickQuestAct activity;

    public ChatQuickQuestNavListener(ChatQuickQuestAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // No intent flags are set and finish is not called, so the current activity is left
        // running beneath MainActivity.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
