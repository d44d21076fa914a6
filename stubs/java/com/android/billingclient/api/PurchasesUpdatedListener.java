// Stand-in for Play Billing's PurchasesUpdatedListener (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
