/*
 * Runs when a dialogue's audio finishes in KDialogueListAct. It marks the Option at the captured
 * position as not selected and asks the list adapter to redraw that single row, so the row's
 * playing state clears.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AudioSwitchCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Raw list whose items are cast to Option. The list and position must still line up when
     * playback ends.
     */
    public final ArrayList dialogesList;
    public final int position;
    public final KDialogueListAct activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ArrayList dialoges = this.dialogesList;
        int position = this.position;
        KDialogueListAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(dialoges, "$dialogesList");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((Option) dialoges.get(position)).selected = false;
        // A range of length 1 starting at position refreshes only that item; for example, position
        // 3 redraws row 3 alone.
        this$0.getListAdapter().notifyItemRangeChanged(position, 1);
    }

    public AudioSwitchCompletionListener(ArrayList dialogesList, int position, KDialogueListAct activity) {
        this.dialogesList = dialogesList;
        this.position = position;
        this.activity = activity;
    }
}
