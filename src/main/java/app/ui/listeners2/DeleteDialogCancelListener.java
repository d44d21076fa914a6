/*
 * Cancel handler for a dialog in KDownlaodsAct. The AlertDialog is kept in a shared Ref.ObjectRef,
 * and its element is read and dismissed when the button is clicked.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Reads the dialog from the shared ObjectRef at click time, so it sees a dialog assigned after
 * construction. A null one is skipped.
 */
public final class DeleteDialogCancelListener implements View.OnClickListener {
    /**
     * Shared holder: the code that creates the dialog stores it in element, and this listener only
     * reads it.
     */
    public final Ref.ObjectRef popupDialog;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.popupDialog;
        boolean z = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(objectRef, "$popupDialog");
        // The cast requires element to hold an AlertDialog or null; any other type throws here.
        AlertDialog alertDialog = (AlertDialog) objectRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DeleteDialogCancelListener(Ref.ObjectRef objectRef) {
        this.popupDialog = objectRef;
    }
}
