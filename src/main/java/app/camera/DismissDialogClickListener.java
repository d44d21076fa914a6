/*
 * Closes a popup when clicked. The dialog is read from a Kotlin Ref.ObjectRef at click time, so it
 * can be stored after this listener is attached; a null element makes the click do nothing.
 */
package app.camera;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Ref.ObjectRef popupDialog;

    public DismissDialogClickListener(Ref.ObjectRef popupDialog) {
        this.popupDialog = popupDialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef popupDialog = this.popupDialog;
        Intrinsics.checkNotNullParameter(popupDialog, "$popupDialog");
        AlertDialog dialog = (AlertDialog) popupDialog.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
