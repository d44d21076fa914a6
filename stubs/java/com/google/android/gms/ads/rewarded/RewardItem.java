// Stand-in for AdMob's RewardItem (play-services-ads is not served by the registry and its ads come from an outside service); the callers read nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
