/*
 * Reacts to the end of a rewarded ad. It clears RewardAdHolder, refreshes the heart count from
 * PrefManager, loads the next rewarded ad through RewardLoadCallback and, for ad types other than
 * 2, opens the result screen. busy is released only at the end of dismissal.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

import app.network.PrefManager;

public final class RewardDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final int adType;

    public RewardDismissCallback(Activity activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("reward_history", "reward video Ad showed fullscreen content.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("reward_history", "reward video Ad failed to show.");
        RewardAdHolder.rewardedAd = null;
        RewardAdHolder.adLoaded = false;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i("seePercent", "show: onAdDismissedFullScreenContent ");
        RewardAdHolder.rewardedAd = null;
        RewardAdHolder.adLoaded = false;
        Activity activity = this.activity;
        PrefManager prefSharePref = new PrefManager(activity);
        prefSharePref.getListLength();

        // Re-reads the heart count so the static count matches what PrefManager has stored,
        // including a heart saved during the ad.
        RewardAdHolder.hearts = prefSharePref.getAvailHearts();

        // The ad was cleared just above, so this branch runs on every dismissal and queues a new
        // rewarded ad load.
        if (RewardAdHolder.rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, activity.getResources().getString(R.string.reward_video_ad), adRequest, new RewardLoadCallback());
        }

        if (this.adType == 2) {
            Log.i("Awarded", "onAdDismissedFullScreenContent");
        } else if (!KLoadingAct.serverError && !KLoadingAct.resultVideoId.equals("")) {
            this.activity.startActivity(new Intent(this.activity, KShowFResultAct.class).putExtra("from", "online").putExtra("videoid", KLoadingAct.resultVideoId));
            this.activity.finish();
        }

        RewardAdHolder.busy = false;
    }
}
