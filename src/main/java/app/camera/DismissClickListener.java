package app.camera;

import android.content.DialogInterface;

/**
 * A shared listener that only dismisses the dialog it is attached to.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final static DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
