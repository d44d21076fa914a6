// Stand-in for AdMob's OnInitializationCompleteListener (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
