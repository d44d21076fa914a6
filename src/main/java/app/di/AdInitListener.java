/*
 * Receives the MobileAds initialization-complete callback, null-checks the status and its adapter
 * status map, and logs completion under the "billingError" tag; it holds no state, so one shared
 * instance serves every caller.
 */
package app.di;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {

    public static final AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullParameter(initializationStatus, "initializationStatus");
        Map statusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");
        Log.i("billingError", "initBillingClient: MobileAds Init Done ");
    }
}
