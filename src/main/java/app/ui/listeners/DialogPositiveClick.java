/*
 * Button listener for a confirmation dialog on the chat activity. A positive press records the
 * confirmation on the activity and closes its confirm dialog; any other button changes nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import androidx.appcompat.app.AppCompatDialog;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets activity.confirmed, which MainChatWeeklySubscribeClickListener reads to let a new billing flow start despite
 * another active plan.
 */
public final class DialogPositiveClick implements DialogInterface.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActMainChat activity = this.activity;
        Job companion = ActMainChat.chatJob;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE, so negative (-2) and neutral (-3) presses skip
        // both steps.
        if (which == -1) {
            // Nothing in this listener resets the flag, so one confirmation stays recorded on the
            // activity.
            activity.confirmed = true;
            AppCompatDialog appDialog = activity.confirmDialog;
            if (appDialog != null) {
                appDialog.dismiss();
            }
        }
    }

    public DialogPositiveClick(ActMainChat activity) {
        this.activity = activity;
    }
}
