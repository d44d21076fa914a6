/*
 * Back-button handler for KDialogueListAct. Clicking finishes the activity, which returns the user
 * to the screen below it on the back stack.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity to close.
 */
public final class DialogueListBackListener implements View.OnClickListener { public final KDialogueListAct activity; public DialogueListBackListener(KDialogueListAct activity) { this.activity = activity; }
    @Override public final void onClick(View view) { Intrinsics.checkNotNullParameter(activity, "this$0"); activity.finish(); } }
