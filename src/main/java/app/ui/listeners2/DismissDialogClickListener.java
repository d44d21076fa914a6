package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Reads the dialog from the shared ObjectRef at click time, so it sees a dialog assigned after
 * construction. A null one is skipped.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Ref.ObjectRef alertPrivacy;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.alertPrivacy;
        int i = KDialogueListAct.ZERO;
        Intrinsics.checkNotNullParameter(objectRef, "$alertPrivacy");
        c.b.c.l_2 alertDialog = (c.b.c.l_2) objectRef.element;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DismissDialogClickListener(Ref.ObjectRef objectRef) {
        this.alertPrivacy = objectRef;
    }
}
