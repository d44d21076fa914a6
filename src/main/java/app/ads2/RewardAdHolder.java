/*
 * Static state shared by the rewarded-ad callbacks: the loaded ad, the load and busy flags, the
 * claim flag and the heart count.
 */
package app.ads2;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdHolder {
    public static boolean adLoaded;
    public static boolean busy;

    public static RewardedAd rewardedAd = null;

    public static boolean rewardClaimed;
    public static int hearts = 0;
}
