package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;


public final class DismissPrivacyDialogListener implements View.OnClickListener { public final Dialog alertPrivacy; public DismissPrivacyDialogListener(Dialog alertPrivacy) { this.alertPrivacy = alertPrivacy; }
    @Override public final void onClick(View view) { int d = KDialogueListAct.ZERO;
        Dialog dialog = alertPrivacy; if (dialog != null) { dialog.dismiss(); } } }
