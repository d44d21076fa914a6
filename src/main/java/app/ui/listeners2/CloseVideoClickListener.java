/*
 * Closes the video result screen, first stopping the video view unless the activity has playback
 * locked; the activity finishes in both cases.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.databinding.VideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CloseVideoClickListener implements View.OnClickListener { public final KShowFResultAct activity; public CloseVideoClickListener(KShowFResultAct activity) { this.activity = activity; }
    /**
     * A null binding throws instead of being skipped, so this listener must be attached only after
     * the binding is set.
     */
    @Override public final void onClick(View view) { Intrinsics.checkNotNullParameter(activity, "this$0"); if (!activity.videoPlaybackLocked) { VideoPlayerBinding binding = activity.binding; if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding.videoView.stopPlayback(); } activity.finish(); } }
