package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import h.p.b.Intrinsics;

/**
 * Dismisses the privacy dialog held in the captured reference, if it was created.
 */
public final class DismissPrivacyDialogClickListener2 implements View.OnClickListener {
    public final h.p.b.o alertPrivacy;

    public DismissPrivacyDialogClickListener2(h.p.b.o alertPrivacyRef) {
        this.alertPrivacy = alertPrivacyRef;
    }

    @Override
    public final void onClick(View view) {
        h.p.b.o alertPrivacy = this.alertPrivacy;
        int i = KDialogueListAct.ZERO;
        Intrinsics.f(alertPrivacy, "$alertPrivacy");
        // The reference is read at click time, so a dialog stored after this listener was built is
        // still found. Null means none was stored.
        c.b.c.w alertDialog = (c.b.c.l_2) alertPrivacy.o;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
