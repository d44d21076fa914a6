/*
 * Click handler that dismisses the dialog held by an ActMainChat, if one is set.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class MainChatDialogDismissListener implements View.OnClickListener {
    public final ActMainChat activity;

    public MainChatDialogDismissListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            // Unlike the quick-quest variant, this dismisses without first checking isShowing.
            dialog.dismiss();
        }
    }
}
