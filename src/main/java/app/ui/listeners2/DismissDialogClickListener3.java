package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;


/**
 * Dismisses the dialog it was given. A null one (never created) is skipped.
 */
public final class DismissDialogClickListener3 implements View.OnClickListener {
    public final Dialog alertPrivacy;

    @Override
    public final void onClick(View view) {
        int i = KDialogueListAct.ZERO;
        Dialog alertDialog = this.alertPrivacy;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public DismissDialogClickListener3(Dialog alertPrivacy) {
        this.alertPrivacy = alertPrivacy;
    }
}
