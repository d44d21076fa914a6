/*
 * Holds the loaded interstitial ad, or null, in one static slot.
 */
package app.ads2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdHolder {
    public static InterstitialAd interstitialAd = null;
}
