/*
 * Full-screen callbacks for the splash interstitial. Every outcome clears activity.interstitialAd,
 * so an ad that has been shown or has failed is not shown again. Both dismissal and a failure to
 * show go on to FirstActivity and finish the splash screen.
 */
package app.ui.listeners2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;

public final class SplashAdCallback extends FullScreenContentCallback { public final KSplashAct activity; public SplashAdCallback(KSplashAct activity) { this.activity = activity; } @Override public void onAdDismissedFullScreenContent() { activity.interstitialAd = null;
            try { activity.startActivity(new android.content.Intent(activity, FirstActivity.class));
                activity.finish();
            } catch (Exception ignored) { }
        }
        /**
         * Falls through to the dismissed path, so a failed ad still moves the user past the splash
         * screen.
         */
        @Override public void onAdFailedToShowFullScreenContent(AdError adError) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError"); activity.interstitialAd = null; Log.d("TAG", "The ad failed to show."); onAdDismissedFullScreenContent(); }
        @Override public void onAdShowedFullScreenContent() { activity.interstitialAd = null; Log.d("TAG", "The ad was shown."); } }
