package app.ui.listeners2;

import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

public final class DismissDialogListener implements DialogInterface.OnClickListener { public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override public final void onClick(DialogInterface dialogInterface, int whichButton) { int d = KDialogueListAct.ZERO; dialogInterface.dismiss(); } }
