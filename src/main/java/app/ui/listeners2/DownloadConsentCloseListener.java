package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;


public final class DownloadConsentCloseListener implements View.OnClickListener { public final Dialog popupDialog; public DownloadConsentCloseListener(Dialog popupDialog) { this.popupDialog = popupDialog; }
    @Override public final void onClick(View view) { int d = KDialogueListAct.ZERO;
        Dialog dialog = popupDialog; if (dialog != null) { dialog.dismiss(); } } }
