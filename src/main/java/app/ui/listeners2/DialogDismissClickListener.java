/*
 * Click handler that dismisses the dialog it was built with. If that dialog is null, the click
 * does nothing.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


/**
 * Dismisses the given dialog if there is one.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        // A null dialog passed to the constructor is tolerated here and does not cause a failure.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
