/*
 * Close-button handler that dismisses the Dialog it was built with. A null dialog makes the click
 * a no-op.
 */
package app.ui.listeners2;

import android.view.View;

import android.app.Dialog;

public final class AudioConsentCloseListener implements View.OnClickListener {
    /**
     * Fixed at construction and never replaced.
     */
    public final Dialog popupDialog;

    @Override
    public final void onClick(View view) {
        Dialog appDialog = this.popupDialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public AudioConsentCloseListener(Dialog popupDialog) {
        this.popupDialog = popupDialog;
    }
}
