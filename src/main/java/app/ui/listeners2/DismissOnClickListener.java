/*
 * One shared instance closes whatever dialog it is attached to, dismissing and then cancelling it,
 * whichever button was pressed.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dialogInterface.cancel();
    }
}
