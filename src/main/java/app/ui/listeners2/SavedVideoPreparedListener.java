package app.ui.listeners2;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.databinding.VideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SavedVideoPreparedListener implements MediaPlayer.OnPreparedListener { public final KShowFResultAct activity; public SavedVideoPreparedListener(KShowFResultAct activity) { this.activity = activity; }
    @Override public final void onPrepared(MediaPlayer mediaPlayer) { KShowFResultAct a = activity; int d = KShowFResultAct.DEFAULT_VALUE; Intrinsics.checkNotNullParameter(a, "this$0"); ((ImageButton) a.findCachedView(R.id.downloadvid)).setVisibility(4); ((ImageButton) a.findCachedView(R.id.sharevid)).setVisibility(0); ((ImageView) a.findCachedView(R.id.showvidDownloads)).setVisibility(4); ((ImageButton) a.findCachedView(R.id.sharevid)).setVisibility(4); ((ImageButton) a.findCachedView(R.id.offline_sharevid)).setVisibility(0); a.videoPlaybackLocked = true; VideoPlayerBinding binding = a.binding; if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding.animation.setVisibility(8); VideoPlayerBinding binding2 = a.binding; if (binding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding2.mediaController.setVisibility(0); VideoPlayerBinding binding3 = a.binding; if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; } binding3.videoView.setMediaController(binding3.mediaController); a.pendingShare = false; } }
