/*
 * Handles the download-audios click on KDialogueListAct, and does nothing when the network is down
 * or the dialogue list is empty. It stops any playing MediaPlayer and deselects the current row.
 * Non-subscribers are then shown showRewardDialog(2). Subscribers get a spinner progress dialog
 * and a download of the next seven entries from the parallel audioUrls and dialogueNames lists.
 */
package app.ui.listeners2;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.view.View;

import app.ads2.RewardAdHolder;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAudiosClickListener implements View.OnClickListener {
    public final KDialogueListAct activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KDialogueListAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.isNetworkConnected()) {
            // A player is created when missing, so the isPlaying check always has an object; a
            // playing one is stopped, released and nulled, leaving the field null again.
            if (this$0.mediaPlayer == null) {
                this$0.mediaPlayer = new MediaPlayer();
            }
            MediaPlayer mediaPlayer = this$0.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            if (mediaPlayer.isPlaying()) {
                Intrinsics.checkNotNull(mediaPlayer);
                mediaPlayer.stop();
                mediaPlayer.release();
                this$0.mediaPlayer = null;
            }
            if (!this$0.dialogues.isEmpty()) {
                this$0.dialogues.get(this$0.selectedPosition).selected = false;
                this$0.getListAdapter().notifyItemChanged(this$0.selectedPosition);
                // This reads the same "isOneSubscribed" key name that the billing listener clears
                // when no purchase is found. A missing key counts as not subscribed, so the reward
                // dialog is shown and nothing downloads.
                if (!this$0.getBillingPrefs().getBoolean("isOneSubscribed", false)) {
                    this$0.showRewardDialog(2);
                    return;
                }
                this$0.progressDialog = new ProgressDialog(this$0);
                ProgressDialog progressDialog = this$0.progressDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.setMessage("Downloading Audios...");
                ProgressDialog progressDialog2 = this$0.progressDialog;
                Intrinsics.checkNotNull(progressDialog2);
                progressDialog2.setProgressStyle(0);
                ProgressDialog progressDialog3 = this$0.progressDialog;
                Intrinsics.checkNotNull(progressDialog3);
                progressDialog3.setCanceledOnTouchOutside(false);
                ProgressDialog progressDialog4 = this$0.progressDialog;
                Intrinsics.checkNotNull(progressDialog4);
                progressDialog4.setMax(100);
                ProgressDialog progressDialog5 = this$0.progressDialog;
                Intrinsics.checkNotNull(progressDialog5);
                progressDialog5.show();
                // listLength moves ahead by seven before the loop, and the loop covers the seven
                // indices just below the new value. For example, 7 becomes 14 and indices 7
                // through 13 are downloaded. Both lists must hold at least that many entries.
                int i3 = this$0.listLength + 7;
                this$0.listLength = i3;
                for (int i4 = i3 - 7; i4 < i3; i4++) {
                    Object obj = this$0.audioUrls.get(i4);
                    Intrinsics.checkNotNullExpressionValue(obj, "audiosArr.get(i)");
                    String str = (String) obj;
                    Object obj2 = this$0.dialogueNames.get(i4);
                    Intrinsics.checkNotNullExpressionValue(obj2, "arr.get(i)");
                    this$0.downloadAudio(str, (String) obj2);
                }
                RewardAdHolder.rewardClaimed = false;
            }
        }
    }

    public DownloadAudiosClickListener(KDialogueListAct activity) {
        this.activity = activity;
    }
}
