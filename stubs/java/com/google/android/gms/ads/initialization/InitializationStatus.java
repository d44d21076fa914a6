// Stand-in for AdMob's InitializationStatus (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    /** Adapter name to its state; the stand-in has no mediation adapters. */
    Map<String, Object> getAdapterStatusMap();
}
