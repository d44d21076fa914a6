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
public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Ref.ObjectRef alertPrivacy;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.alertPrivacy;
        boolean z = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(objectRef, "$alertPrivacy");
        AlertDialog alertDialog = (AlertDialog) objectRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DismissDialogClickListener2(Ref.ObjectRef objectRef) {
        this.alertPrivacy = objectRef;
    }
}
