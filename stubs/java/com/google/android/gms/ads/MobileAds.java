// Stand-in for AdMob's MobileAds (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {

    private MobileAds() {
    }

    /** Completes on the main looper with no mediation adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context is ignored here; no SDK setup happens first.
        InitializationStatus status = Collections::emptyMap;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
