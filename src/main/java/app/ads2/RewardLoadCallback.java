/*
 * Publishes the outcome of a rewarded ad load into RewardAdHolder: the ad on success, null on
 * failure.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardLoadCallback extends RewardedAdLoadCallback {
    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d("reward_history", "reward video Ad was loaded.");
        // adLoaded is set together with the ad, so readers can test the flag instead of the
        // reference.
        RewardAdHolder.rewardedAd = rewardedAd;
        RewardAdHolder.adLoaded = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("reward_history", "reward video Ad was failed.");
        RewardAdHolder.rewardedAd = null;
    }
}
