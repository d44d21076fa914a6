// Stand-in for AdMob's AdLoader (play-services-ads is not served by the registry and its ads come from an outside service): native loads deliver a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
        this.nativeAdLoadedListener = nativeAdLoadedListener;
    }

    /** The placeholder ad reaches the listener on the main looper. */
    public void loadAd(AdRequest adRequest) {
        if (nativeAdLoadedListener != null) {
            // Loads here never fail, and the builder's context and ad unit ID go unused; AdMob's
            // loader can report failure through the AdListener given to withAdListener.
            NativeAd ad = new NativeAd();
            new Handler(Looper.getMainLooper()).post(() -> nativeAdLoadedListener.onNativeAdLoaded(ad));
        }
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdLoadedListener);
        }
    }
}
