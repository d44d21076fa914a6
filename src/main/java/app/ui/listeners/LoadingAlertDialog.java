/*
 * Keeps one shared static Dialog reference that callers assign. hide() dismisses it and drops the
 * reference.
 */
package app.ui.listeners;

import android.app.Dialog;

/**
 * Holds the one loading dialog a screen may show; hide() dismisses it if it is showing.
 */
public final class LoadingAlertDialog {
    public static Dialog dialog;

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts from null.
        dialog = null;
    }
}
