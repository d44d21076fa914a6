/*
 * When a dialogue's audio finishes, marks the captured row position as unselected and tells the
 * list adapter to rebind that one row.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import app.gallery.model.Option;

import kotlin.jvm.internal.Intrinsics;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener { public final java.util.ArrayList dialogues; public final int position; public final KDialogueListAct activity; public AudioCompletionListener(java.util.ArrayList dialogues, int position, KDialogueListAct activity) { this.dialogues = dialogues; this.position = position; this.activity = activity; }
    /**
     * Payload 1 asks for a partial rebind of the row rather than a full redraw. The position was
     * fixed when this listener was created, so if the list is reordered meanwhile, a different row
     * is updated.
     */
    @Override public final void onCompletion(MediaPlayer mediaPlayer) { Intrinsics.checkNotNullParameter(dialogues, "$dialogesList"); Intrinsics.checkNotNullParameter(activity, "this$0"); ((Option) dialogues.get(position)).selected = false; activity.getListAdapter().notifyItemChanged(position, 1); } }
