/*
 * Shared, stateless dismiss listener that only writes a debug log entry each time a dialog it is
 * attached to is dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

public final class DismissLogListener implements DialogInterface.OnDismissListener {
    public static final DismissLogListener INSTANCE = new DismissLogListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        Log.d("dismissListener", "dismiss");
    }
}
