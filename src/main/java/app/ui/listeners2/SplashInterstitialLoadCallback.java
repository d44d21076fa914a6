/*
 * Receives the splash interstitial's load result. A loaded ad is stored on KSplashAct and given a
 * SplashAdCallback, while a failed load sets the stored ad to null.
 */
package app.ui.listeners2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback { public final KSplashAct activity; public SplashInterstitialLoadCallback(KSplashAct activity) { this.activity = activity; }
    @Override public void onAdFailedToLoad(LoadAdError loadAdError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        activity.interstitialAd = null; }
    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "interstitialAd");
        activity.interstitialAd = ad;
        kotlin.jvm.internal.Intrinsics.checkNotNull(ad);
        // Attaching the callback here ties the ad's dismissal to the splash screen's move to
        // FirstActivity.
        ad.setFullScreenContentCallback(new SplashAdCallback(activity)); } }
