/*
 * Receives the result of InterstitialAds.loadAd and publishes it through the shared
 * InterstitialAds.interstitialAd slot. A loaded ad replaces whatever was stored, and a failure
 * logs the error message and clears the slot, so showAdThenNavigate then navigates without an ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.d("InterAdTesting", loadAdError.getMessage());
        InterstitialAds.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        InterstitialAds.interstitialAd = interstitialAd;
        Log.d("InterAdTesting", "onAdLoaded");
    }
}
