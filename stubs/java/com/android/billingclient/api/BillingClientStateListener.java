// Stand-in for Play Billing's BillingClientStateListener (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
