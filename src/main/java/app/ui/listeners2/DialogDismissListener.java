/*
 * Closes the given AlertDialog when the view it is attached to is clicked; a null dialog turns the
 * click into a no-op.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog appDialog = this.dialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
