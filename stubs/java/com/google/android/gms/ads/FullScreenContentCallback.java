// Stand-in for AdMob's FullScreenContentCallback (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

/** Every callback does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
