/*
 * Prepares KShowFResultAct for a video that is already saved once the player is ready. It hides
 * the download button and the downloads shortcut, shows the offline share button and sets
 * videoPlaybackLocked. It then swaps the loading animation for the media controller and clears
 * pendingShare. Unlike the online listener, it attaches the controller but never calls start().
 */
package app.ui.listeners2;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.databinding.VideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity; every view and flag it changes belongs to that activity.
 */
public final class SavedVideoPreparedListener implements MediaPlayer.OnPreparedListener { public final KShowFResultAct activity; public SavedVideoPreparedListener(KShowFResultAct activity) { this.activity = activity; }
    /**
     * A null binding throws at the first check, after the button visibilities and
     * videoPlaybackLocked have already changed; pendingShare is then left as it was.
     */
    @Override public final void onPrepared(MediaPlayer mediaPlayer) { Intrinsics.checkNotNullParameter(activity, "this$0"); ((ImageButton) activity.findCachedView(R.id.downloadvid)).setVisibility(View.INVISIBLE); ((ImageButton) activity.findCachedView(R.id.sharevid)).setVisibility(View.VISIBLE); ((ImageView) activity.findCachedView(R.id.showvidDownloads)).setVisibility(View.INVISIBLE); ((ImageButton) activity.findCachedView(R.id.sharevid)).setVisibility(View.INVISIBLE); ((ImageButton) activity.findCachedView(R.id.offline_sharevid)).setVisibility(View.VISIBLE); activity.videoPlaybackLocked = true; VideoPlayerBinding binding = activity.binding; if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding.animation.setVisibility(View.GONE); VideoPlayerBinding binding2 = activity.binding; if (binding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding2.mediaController.setVisibility(View.VISIBLE); VideoPlayerBinding binding3 = activity.binding; if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding3.videoView.setMediaController(binding3.mediaController); activity.pendingShare = false; } }
