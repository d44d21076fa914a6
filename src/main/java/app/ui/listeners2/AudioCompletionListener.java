package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import app.gallery.model.Option;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener { public final java.util.ArrayList dialogues; public final int position; public final KDialogueListAct activity; public AudioCompletionListener(java.util.ArrayList dialogues, int position, KDialogueListAct activity) { this.dialogues = dialogues; this.position = position; this.activity = activity; }
    @Override public final void onCompletion(MediaPlayer mediaPlayer) { java.util.ArrayList dl = dialogues; int p = position; KDialogueListAct a = activity; int d = KDialogueListAct.ZERO; Intrinsics.checkNotNullParameter(dl, "$dialogesList"); Intrinsics.checkNotNullParameter(a, "this$0"); ((Option) dl.get(p)).selected = false; a.getListAdapter().notifyItemChanged(p, 1); } }
