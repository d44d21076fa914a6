/*
 * Close-button handler for a popup. It keeps the Dialog given at construction and dismisses it
 * when the button is clicked.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;



/**
 * Dismisses the dialog it was given. A null one (never created) is skipped.
 */
public final class RewardDialogCloseListener implements View.OnClickListener {
    /**
     * Final, so a dialog created after construction is never seen.
     */
    public final Dialog popupDialog;

    @Override
    public final void onClick(View view) {
        Dialog alertDialog = this.popupDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public RewardDialogCloseListener(Dialog popupDialog) {
        this.popupDialog = popupDialog;
    }
}
