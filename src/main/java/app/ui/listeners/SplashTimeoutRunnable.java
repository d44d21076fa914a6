/*
 * Decides where the app goes when the splash delay ends. It reads the "firstTimeInside" flag from
 * the private "billingPref" preferences of the captured SplashChatAct.
 */
package app.ui.listeners;

import android.content.Intent;

import app.ads.InterstitialAds;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActUserConsent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that ends the splash screen: the consent screen on the first visit, the categories
 * (through an interstitial when one is loaded) once consent is recorded.
 */
public final class SplashTimeoutRunnable implements Runnable {
    public final SplashChatAct activity;

    public SplashTimeoutRunnable(SplashChatAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag defaults to true, so an install with no stored value counts as a first visit
        // and goes to consent.
        if (activity.getSharedPreferences("billingPref", SplashChatAct.MODE_PRIVATE).getBoolean("firstTimeInside", true)) {
            activity.startActivity(new Intent(activity, ActUserConsent.class));
            // finish() takes the splash off the back stack, so Back from the consent screen does
            // not return to it.
            activity.finish();
        } else {
            // Navigation on this branch is left entirely to InterstitialAds; this runnable does
            // not finish the activity itself.
            InterstitialAds.showAdThenNavigate(activity, 0);
        }
    }
}
