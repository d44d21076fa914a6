/*
 * Reacts to a finished prepare by flagging the option at the held position as selected, asking the
 * list adapter to refresh just that row, and starting the activity's own mediaPlayer field rather
 * than the argument; a null argument leaves everything unchanged.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import java.util.ArrayList;

public final class DialogueAudioStartListener implements MediaPlayer.OnPreparedListener {
    public final ArrayList<Option> dialogues;
    public final int position;
    public final KDialogueListAct activity;

    public DialogueAudioStartListener(ArrayList<Option> arrayList, int i, KDialogueListAct kDialogueListAct) {
        this.dialogues = arrayList;
        this.position = i;
        this.activity = kDialogueListAct;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            this.dialogues.get(this.position).selected = true;
            this.activity.getListAdapter().notifyItemChanged(this.position);
            MediaPlayer player = this.activity.mediaPlayer;
            player.start();
        }
    }
}
