/*
 * Chooses where the splash screen goes next. If the stored "isOneSubscribed" flag is not set and
 * an interstitial has loaded, the ad is shown and the runnable returns without navigating.
 * Otherwise it starts FirstActivity and finishes the splash. Any exception along the way is
 * swallowed, so navigation is simply left undone.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdRunnable implements Runnable {
    public final KSplashAct activity;

    @Override
    public final void run() {
        KSplashAct kSplashAct = this.activity;
        Intrinsics.checkNotNullParameter(kSplashAct, "this$0");
        try {
            Intent intent;
            if (!kSplashAct.getPrefs().getBoolean("isOneSubscribed", false)) {
                InterstitialAd interstitialAd = kSplashAct.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(kSplashAct);
                    return;
                }
                intent = new Intent(kSplashAct, FirstActivity.class);
            } else {
                intent = new Intent(kSplashAct, FirstActivity.class);
            }
            kSplashAct.startActivity(intent);
            kSplashAct.finish();
        } catch (Exception unused) {
        }
    }

    public SplashAdRunnable(KSplashAct kSplashAct) {
        this.activity = kSplashAct;
    }
}
