/*
 * Close-button handler that dismisses the Dialog it was built with. A null dialog makes the click
 * do nothing.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

public final class DownloadConsentCloseListener implements View.OnClickListener { public final Dialog popupDialog; public DownloadConsentCloseListener(Dialog popupDialog) { this.popupDialog = popupDialog; }
    @Override public final void onClick(View view) {
        if (popupDialog != null) { popupDialog.dismiss(); } } }
