package app.camera;

import android.view.View;

import d.l.a.ListUtils;
import h.p.b.Intrinsics;

/**
 * Replaces the fragment's SelectionCoroutine with a new one on each click. It then starts
 * SelectionLaunchTask in it and keeps the returned job on that instance.
 */
public final class LaunchTaskClickListener implements View.OnClickListener {
    public final VideoDownloadsFragment fragment;

    public LaunchTaskClickListener(VideoDownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoDownloadsFragment fragment = this.fragment;
        int defaultIndex = VideoDownloadsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        VideoDownloadsFragment.SelectionCoroutine selectionCoroutine = new VideoDownloadsFragment.SelectionCoroutine(fragment);
        Intrinsics.checkNotNullParameter(selectionCoroutine, "<set-?>");
        fragment.selectionCoroutine = selectionCoroutine;
        VideoDownloadsFragment.SelectionCoroutine selectionCoroutine2 = fragment.getSelectionCoroutine();
        // The new coroutine itself is the launch scope, so the job belongs to it rather than to
        // the fragment.
        selectionCoroutine2.job = ListUtils.launch(selectionCoroutine2, null, null, new SelectionLaunchTask(selectionCoroutine2, null), 3, null);
    }
}
