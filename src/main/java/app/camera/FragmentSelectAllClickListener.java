/*
 * Makes repeated select-all taps restart the work. The job of the fragment's current
 * SelectionCoroutine is cancelled before its replacement is created, and the new job is stored
 * where the next tap will find it.
 */
package app.camera;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Replaces the fragment's SelectionCoroutine with a new one on each click. It then starts
 * FragmentSelectionCoroutine's steps in it and keeps the returned job on that instance.
 */
public final class FragmentSelectAllClickListener implements View.OnClickListener {
    public final DownloadsFragment fragment;

    public FragmentSelectAllClickListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This assumes the current SelectionCoroutine already holds a job. cancel(null) passes no
        // cause.
        fragment.getSelectionCoroutine().job.cancel(null);
        DownloadsFragment.SelectionCoroutine selectionCoroutine = new DownloadsFragment.SelectionCoroutine(fragment);
        // It is assigned before the launch, so the fragment already points at the new instance
        // while its job starts.
        fragment.selectionCoroutine = selectionCoroutine;
        // The new coroutine itself is the launch scope, so the job belongs to it rather than to
        // the fragment.
        selectionCoroutine.job = BuildersKt.launch(selectionCoroutine, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FragmentSelectionCoroutine(selectionCoroutine).execute(continuation));
    }
}
