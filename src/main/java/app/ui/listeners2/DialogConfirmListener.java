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
        // Only the positive button records that the cancel-plans notice was confirmed and closes
        // the dialog; the next plan click then goes on to the purchase.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.isPaused = true;
            Dialog cancelPlansDialog = activity.dialog;
            // dialog may never have been created.
            if (cancelPlansDialog != null) {
                cancelPlansDialog.dismiss();
            }
        }
    }
}
