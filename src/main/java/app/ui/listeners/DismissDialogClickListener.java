/*
 * Closes the chat screen's dialog when the view it is set on is clicked, and does nothing if the
 * dialog is null or not showing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View v) {
        ActMainChat activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            // Only a dialog that is still showing is dismissed, so repeated clicks do nothing.
            if (dialog.isShowing()) {
                // The field is read again here, hence the second null check before dismiss.
                AppCompatDialog appDialog = activity.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                }
            }
        }
    }

    public DismissDialogClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
