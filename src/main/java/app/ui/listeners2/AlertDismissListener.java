package app.ui.listeners2;

import android.view.View;

import c.b.c.l_2;
import c.b.c.w;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import h.p.b.Intrinsics;
import h.p.b.o;

public final class AlertDismissListener implements View.OnClickListener {
    public final o alertPrivacy;

    @Override
    public final void onClick(View view) {
        o alertPrivacy = this.alertPrivacy;
        int i = KDialogueListAct.$r8$clinit;
        Intrinsics.checkNotNullParameter(alertPrivacy, "$alertPrivacy");
        w appDialog = (l_2) alertPrivacy.o;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public AlertDismissListener(o alertPrivacy) {
        this.alertPrivacy = alertPrivacy;
    }
}
