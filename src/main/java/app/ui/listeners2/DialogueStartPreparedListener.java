/*
 * Starts playback of one dialogue once KDialogueListAct's MediaPlayer is prepared. It flags the
 * Option at the captured position as selected, redraws that row, then starts the activity's
 * player. The completion listeners clear the same flag when the audio ends.
 */
package app.ui.listeners2;

import android.media.MediaPlayer;

import app.gallery.model.Option;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DialogueStartPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ArrayList dialogesList;
    public final int position;
    public final KDialogueListAct activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ArrayList dialoges = this.dialogesList;
        int position = this.position;
        KDialogueListAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(dialoges, "$dialogesList");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null player argument skips everything, so the row is neither marked nor redrawn.
        if (mediaPlayer != null) {
            ((Option) dialoges.get(position)).selected = true;
            this$0.getListAdapter().notifyItemRangeChanged(position, 1);
            // The activity's own mediaPlayer field is started, not the callback argument.
            // checkNotNull throws if that field has been cleared since preparation began.
            MediaPlayer activityPlayer = this$0.mediaPlayer;
            Intrinsics.checkNotNull(activityPlayer);
            activityPlayer.start();
        }
    }

    public DialogueStartPreparedListener(ArrayList dialogesList, int position, KDialogueListAct activity) {
        this.dialogesList = dialogesList;
        this.position = position;
        this.activity = activity;
    }
}
