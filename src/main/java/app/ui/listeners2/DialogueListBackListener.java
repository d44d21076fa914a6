package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

public final class DialogueListBackListener implements View.OnClickListener { public final KDialogueListAct activity; public DialogueListBackListener(KDialogueListAct activity) { this.activity = activity; }
    @Override public final void onClick(View view) { KDialogueListAct a = activity; int d = KDialogueListAct.ZERO; Intrinsics.checkNotNullParameter(a, "this$0"); a.finish(); } }
