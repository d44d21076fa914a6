// Stand-in for AdMob's OnUserEarnedRewardListener (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
