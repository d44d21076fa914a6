/*
 * Click handler for the downloads screen. The activity's SelectionCoroutine doubles as the
 * coroutine scope. The listener stores a new one on the activity, reads it back, and launches into
 * it a block that passes its continuation to DownloadsSelectionCoroutine.execute, which does the
 * actual work. The returned Job stays on that holder.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Creates a fresh selection coroutine holder on the activity and launches its job.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final KDownlaodsAct activity;

    public SelectAllClickListener(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void onClick(View view) {
        KDownlaodsAct activity = this.activity;
        boolean selecting = KDownlaodsAct.selectionMode;
        // Throws at once if the listener was built with a null activity, before any holder is
        // replaced.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each click replaces the activity's holder with a new one, and the job below is launched
        // on the new holder. Nothing here cancels the previous holder's job.
        KDownlaodsAct.SelectionCoroutine selectionCoroutine = new KDownlaodsAct.SelectionCoroutine(activity);
        Intrinsics.checkNotNullParameter(selectionCoroutine, "<set-?>");
        activity.selectionCoroutine = selectionCoroutine;
        // Read back through the getter, so the launch uses the very holder just stored on the
        // activity.
        KDownlaodsAct.SelectionCoroutine selectionCoroutine2 = activity.getSelectionCoroutine();
        // The job is kept on the holder, so it can later be reached through the activity.
        selectionCoroutine2.job = BuildersKt.launch(selectionCoroutine2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DownloadsSelectionCoroutine(selectionCoroutine2).execute(continuation));
    }
}
