/*
 * Cancel-button handler for a popup. It keeps the Dialog given to its constructor and dismisses it
 * on click.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;



/**
 * Dismisses the privacy dialog held in the captured reference, if it was created.
 */
public final class DownloadConsentCancelListener implements View.OnClickListener {
    /**
     * Final and set once, so a dialog created after this listener was built is never seen.
     */
    public final Dialog popupDialog;

    public DownloadConsentCancelListener(Dialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        // Null means the dialog was never created.
        Dialog alertDialog = this.popupDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
