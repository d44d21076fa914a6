// Stand-in for AdMob's LoadAdError (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
