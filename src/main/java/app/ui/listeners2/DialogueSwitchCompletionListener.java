/*
 * Completion callback for one row of KDialogueListAct's list. It holds the typed list, the row
 * index and the activity, all fixed at construction.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import java.util.ArrayList;

/**
 * Clears the playing flag when a dialogue's audio ends and redraws only that row. position must
 * still index the same item.
 */
public final class DialogueSwitchCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ArrayList<Option> dialogues;
    public final int position;
    public final KDialogueListAct activity;

    public DialogueSwitchCompletionListener(ArrayList<Option> arrayList, int i, KDialogueListAct kDialogueListAct) {
        this.dialogues = arrayList;
        this.position = i;
        this.activity = kDialogueListAct;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.dialogues.get(this.position).selected = false;
        // notifyItemChanged rebinds just this row; for example, position 4 redraws only item 4.
        // The adapter returned by getListAdapter must be non-null.
        this.activity.getListAdapter().notifyItemChanged(this.position);
    }
}
