// Stand-in for AdMob's InterstitialAd (play-services-ads is not served by the registry and its ads come from an outside service): loads always give a placeholder ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Load results and show callbacks arrive on the main looper, as with a real full-screen ad, so a
 * callback set right after show() still hears onAdShowedFullScreenContent and
 * onAdDismissedFullScreenContent. Nothing is drawn: the placeholder "closes" at once.
 */
public final class InterstitialAd {

    /** Set only by a test's own call: shows then fail, as a real ad does when it can no longer be shown. */
    public static boolean showFailsForTest;

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Here the load never fails and its other arguments are ignored; AdMob's load can end in
        // onAdFailedToLoad.
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The activity is ignored in this stub, and onAdClicked is never sent.
     */
    public void show(Activity activity) {
        if (showFailsForTest) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad can no longer be shown."));
                }
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
