// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
