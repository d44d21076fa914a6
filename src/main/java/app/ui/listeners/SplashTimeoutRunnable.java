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
        SplashChatAct this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.getSharedPreferences("billingPref", SplashChatAct.MODE_PRIVATE).getBoolean("firstTimeInside", true)) {
            this$0.startActivity(new Intent(this$0, ActUserConsent.class));
            this$0.finish();
        } else {
            InterstitialAds.showAdThenNavigate(this$0, 0);
        }
    }
}
