package app.ui.listeners2;

import android.view.View;

import android.app.Dialog;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

public final class AlertDismissListener implements View.OnClickListener {
    public final Dialog alertPrivacy;

    @Override
    public final void onClick(View view) {
        int i = KDialogueListAct.ZERO;
        Dialog appDialog = this.alertPrivacy;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public AlertDismissListener(Dialog alertPrivacy) {
        this.alertPrivacy = alertPrivacy;
    }
}
