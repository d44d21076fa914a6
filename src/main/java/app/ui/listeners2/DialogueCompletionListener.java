/*
 * When a dialogue's audio finishes, clears the selected flag of the Option at the given position
 * and redraws only that row. This undoes what DialoguePreparedListener set when playback began.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Marks the dialogue as no longer playing and refreshes its row.
 */
public final class DialogueCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ArrayList dialogueList;
    /**
     * Index into dialogueList, fixed when the listener is built. It must still be a valid index
     * when the player completes.
     */
    public final int position;
    public final KDialogueListAct kDialogueListAct;

    public DialogueCompletionListener(ArrayList arrayList, int i, KDialogueListAct dialogueScreen) {
        this.dialogueList = arrayList;
        this.position = i;
        this.kDialogueListAct = dialogueScreen;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ArrayList arrayList = this.dialogueList;
        int i = this.position;
        KDialogueListAct dialogueScreen = this.kDialogueListAct;
        Intrinsics.checkNotNullParameter(arrayList, "$dialogesList");
        Intrinsics.checkNotNullParameter(dialogueScreen, "this$0");
        ((Option) arrayList.get(i)).selected = false;
        // Notifies a range of one item starting at position, so only that row is rebound.
        dialogueScreen.getListAdapter().notifyItemRangeChanged(i, 1);
    }
}
