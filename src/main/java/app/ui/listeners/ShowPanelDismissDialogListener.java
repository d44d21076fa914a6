/*
 * Click handler that makes ActMainChat's premium panel visible and then dismisses the activity's
 * dialog if one is showing. The panel is shown first, so it stays visible even if dismissing
 * fails. Any exception in either step is swallowed, so this click cannot crash the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.databinding.MainChatBinding;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class ShowPanelDismissDialogListener implements View.OnClickListener {
    public final ActMainChat activity;

    public ShowPanelDismissDialogListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        try {
            MainChatBinding binding = activity.binding;
            binding.premiumLayout.rootScroll.setVisibility(View.VISIBLE);
            Dialog dialog = activity.dialog;
            // Dismissing only while the dialog is showing avoids acting on a null or already
            // closed dialog.
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = activity.dialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
