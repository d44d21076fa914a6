// Stand-in for AdMob's NativeAd (play-services-ads is not served by the registry and its ads come from an outside service): a placeholder ad with no content.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    /**
     * AdMob's NativeAd is abstract; this one is built directly.
     */
    public NativeAd() {
    }

    /** The placeholder holds nothing, so there is nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
