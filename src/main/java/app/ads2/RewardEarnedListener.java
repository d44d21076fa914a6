/*
 * Applies the reward once the user finishes a rewarded ad. rewardType chooses between setting a
 * claim flag and storing a heart.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.network.PrefManager;

import kotlin.jvm.internal.Ref;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final int rewardType;
    /**
     * Kotlin reference holder whose element is a PrefManager, cast when used.
     */
    public final Ref.ObjectRef vpSharePreferences;

    public RewardEarnedListener(int rewardType, Ref.ObjectRef prefManager) {
        this.rewardType = rewardType;
        this.vpSharePreferences = prefManager;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int type = this.rewardType;
        Ref.ObjectRef vpSharePreferences = this.vpSharePreferences;
        Log.i("seePercent", "show: Earned Done ");
        if (type == 2) {
            RewardAdHolder.rewardClaimed = true;
        } else if (RewardAdHolder.hearts < 1) {
            RewardAdHolder.hearts++;
            PrefManager prefManager = (PrefManager) vpSharePreferences.element;
            prefManager.editor.putInt("avail_hearts", RewardAdHolder.hearts);
            prefManager.editor.apply();
        }
    }
}
