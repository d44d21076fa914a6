/*
 * Click handler on the quick question screen that opens the key guide screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import kotlin.jvm.internal.Intrinsics;

public final class OpenKeyGuideClickListener implements View.OnClickListener {
    public final ChatQuickQuestAct activity;

    public OpenKeyGuideClickListener(ChatQuickQuestAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatQuickQuestAct this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any exception from starting the screen is caught and dropped, so a failed launch leaves
        // the user on the current screen with no message.
        try {
            this$0.startActivity(new Intent(this$0, ActKeyGuide.class));
        } catch (Exception unused) {
        }
    }
}
