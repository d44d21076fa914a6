/*
 * Click handler that closes the privacy dialog held by a ChatQuickQuestAct. It does nothing when
 * that dialog is null or not showing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

import kotlin.jvm.internal.Intrinsics;

public final class ChatQuickQuestDialogDismissListener implements View.OnClickListener {
    public final ChatQuickQuestAct activity;

    public ChatQuickQuestDialogDismissListener(ChatQuickQuestAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatQuickQuestAct activity = this.activity;
        Dialog dialog = activity.privacyDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                // The field is read again before dismissing, so a dialog cleared between the
                // checks is not dismissed.
                Dialog currentDialog = activity.privacyDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
        }
    }
}
