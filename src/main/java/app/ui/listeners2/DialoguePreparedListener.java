/*
 * Once the player is prepared, marks the Option at the given position as selected, redraws that
 * row and starts the activity's own media player. It pairs with DialogueCompletionListener, which
 * clears the flag when the audio ends.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Marks the dialogue as playing, refreshes its row and starts playback.
 */
public final class DialoguePreparedListener implements MediaPlayer.OnPreparedListener {
    public final ArrayList dialogueList;
    public final int position;
    public final KDialogueListAct kDialogueListAct;

    public DialoguePreparedListener(ArrayList arrayList, int i, KDialogueListAct dialogueScreen) {
        this.dialogueList = arrayList;
        this.position = i;
        this.kDialogueListAct = dialogueScreen;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ArrayList arrayList = this.dialogueList;
        int i = this.position;
        KDialogueListAct dialogueScreen = this.kDialogueListAct;
        Intrinsics.checkNotNullParameter(arrayList, "$dialogesList");
        Intrinsics.checkNotNullParameter(dialogueScreen, "this$0");
        // A null player skips all the steps, so the row is not marked as playing.
        if (mediaPlayer != null) {
            ((Option) arrayList.get(i)).selected = true;
            dialogueScreen.getListAdapter().notifyItemRangeChanged(i, 1);
            // Playback starts on the activity's mediaPlayer field. That field must be non-null
            // here, or the check below throws.
            MediaPlayer activityPlayer = dialogueScreen.mediaPlayer;
            Intrinsics.checkNotNull(activityPlayer);
            activityPlayer.start();
        }
    }
}
