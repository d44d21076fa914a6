/*
 * Click handler for KDialogueListAct's popup choices. For position 2, it shows the rewarded ad
 * held in RewardAdHolder and hands over to RewardEarnedListener and RewardDismissCallback. With no
 * ad loaded, it grants the audios directly by showing a progress dialog and downloading the next
 * seven entries. State is shared through RewardAdHolder's static fields and the activity's
 * listLength, audioUrls, dialogueNames and progressDialog.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads2.RewardAdHolder;
import app.ads2.RewardDismissCallback;
import app.ads2.RewardEarnedListener;
import app.network.PrefManager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Handles a choice in the dialogue popup. Position 2 unlocks more audios and any other position
 * starts KLoadingAct. The popup is dismissed either way.
 */
public final class RewardDialogWatchListener implements View.OnClickListener {
    public final KDialogueListAct activity;
    public final Dialog popupDialog;
    /**
     * Which popup choice this listener serves; only 2 takes the reward path.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        KDialogueListAct kDialogueListAct = this.activity;
        int i = this.position;
        Dialog alertDialog = this.popupDialog;
        Intrinsics.checkNotNullParameter(kDialogueListAct, "this$0");
        // Becomes false only when no rewarded ad is loaded, which selects the direct grant below.
        boolean rewardShown = true;
        if (i == 2) {
            Intrinsics.checkNotNullParameter(kDialogueListAct, "activity");
            // The PrefManager is held in an ObjectRef so RewardEarnedListener gets the same
            // instance that supplied the heart count.
            Ref.ObjectRef prefManagerRef = new Ref.ObjectRef();
            prefManagerRef.element = new PrefManager(kDialogueListAct);
            if (RewardAdHolder.rewardedAd != null) {
                // The current heart count is cached in RewardAdHolder before the ad is shown.
                RewardAdHolder.hearts = ((PrefManager) prefManagerRef.element).getAvailHearts();
                // busy is set before the ad is shown, and nothing in this method clears it.
                RewardAdHolder.busy = true;
                RewardedAd rewardedAd = RewardAdHolder.rewardedAd;
                if (rewardedAd != null) {
                    // RewardEarnedListener receives the same 2 and the shared PrefManager holder.
                    rewardedAd.show(kDialogueListAct, new RewardEarnedListener(2, prefManagerRef));
                }
                RewardedAd rewardedAd2 = RewardAdHolder.rewardedAd;
                Intrinsics.checkNotNull(rewardedAd2);
                // The static field is read again here; checkNotNull throws if it became null after
                // show() was called.
                rewardedAd2.setFullScreenContentCallback(new RewardDismissCallback(kDialogueListAct, 2));
            } else {
                rewardShown = false;
            }
            // Without an ad the next batch of audios is downloaded right away
            if (!rewardShown) {
                // Toast length 0 is Toast.LENGTH_SHORT.
                Toast.makeText(kDialogueListAct.getApplicationContext(), "No Ad available. Still granting you audios. Enjoy!", 0).show();
                // A new ProgressDialog replaces any one stored in the activity. It is still
                // showing when this method returns.
                kDialogueListAct.progressDialog = new ProgressDialog(kDialogueListAct);
                ProgressDialog progressDialog = kDialogueListAct.progressDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.setMessage("Downloading Audios...");
                ProgressDialog progressDialog2 = kDialogueListAct.progressDialog;
                Intrinsics.checkNotNull(progressDialog2);
                // 0 is ProgressDialog.STYLE_SPINNER.
                progressDialog2.setProgressStyle(0);
                ProgressDialog progressDialog3 = kDialogueListAct.progressDialog;
                Intrinsics.checkNotNull(progressDialog3);
                // Touches outside the dialog cannot cancel it while the audios download.
                progressDialog3.setCanceledOnTouchOutside(false);
                ProgressDialog progressDialog4 = kDialogueListAct.progressDialog;
                Intrinsics.checkNotNull(progressDialog4);
                progressDialog4.setMax(100);
                ProgressDialog progressDialog5 = kDialogueListAct.progressDialog;
                Intrinsics.checkNotNull(progressDialog5);
                progressDialog5.show();
                // Grants a batch of 7: listLength 14 becomes 21, and indices 14 to 20 are
                // downloaded. audioUrls and dialogueNames must each hold at least the new
                // listLength entries, or get() throws.
                int i3 = kDialogueListAct.listLength + 7;
                kDialogueListAct.listLength = i3;
                int i4 = i3 - 7;
                // Always true, because i4 is i3 minus 7, so the loop body runs exactly seven
                // times.
                if (i4 < i3) {
                    int i5 = i4;
                    while (true) {
                        int i6 = i5 + 1;
                        Object audio = kDialogueListAct.audioUrls.get(i5);
                        Intrinsics.checkNotNullExpressionValue(audio, "audiosArr.get(i)");
                        String str = (String) audio;
                        Object name = kDialogueListAct.dialogueNames.get(i5);
                        Intrinsics.checkNotNullExpressionValue(name, "arr.get(i)");
                        // Each call gets the URL and the name at the same index, so the two lists
                        // must stay aligned.
                        kDialogueListAct.downloadAudio(str, (String) name);
                        // i6 is the next index, so the loop stops after index i3 - 1. For example,
                        // with i3 = 21 the last index downloaded is 20.
                        if (i6 >= i3) {
                            break;
                        }
                        i5 = i6;
                    }
                }
                // Reset after a grant made without an ad.
                RewardAdHolder.rewardClaimed = false;
            }
        } else {
            // The key is picked by selectedPosition, not by this click's position.
            kDialogueListAct.startActivity(new Intent(kDialogueListAct, KLoadingAct.class).putExtra("dailog", kDialogueListAct.dialogueKeys.get(kDialogueListAct.selectedPosition).toString()).putExtra("showAd", true));
        }
        // Runs on every path, including right after an ad is shown or the loading screen is
        // started.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Argument order is activity, position, dialog, unlike the field order.
     */
    public RewardDialogWatchListener(KDialogueListAct kDialogueListAct, int i, Dialog alertDialog) {
        this.activity = kDialogueListAct;
        this.position = i;
        this.popupDialog = alertDialog;
    }
}
