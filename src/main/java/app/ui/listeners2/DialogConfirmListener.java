package app.ui.listeners2;

import android.app.Dialog;
import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final FirstActivity activity;

    public DialogConfirmListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FirstActivity activity = this.activity;
        // Only the positive button records the exit confirmation and closes the dialog.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.exitConfirmed = true;
            Dialog exitDialog = activity.exitDialog;
            // exitDialog may never have been created.
            if (exitDialog != null) {
                exitDialog.dismiss();
            }
        }
    }
}
