// Stand-in for Play Billing's PurchasesResponseListener (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
