/*
 * Stores the result of an interstitial load in InterstitialAdHolder: the ad on success and null on
 * failure, so readers must check for null before showing.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        InterstitialAdHolder.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdHolder.interstitialAd = interstitialAd;
    }
}
