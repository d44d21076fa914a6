/*
 * Handles the result of a billing purchases query for FirstActivity. On success with purchases, it
 * hands the list to handlePurchases. On success with none, it clears the stored "isOneSubscribed"
 * preference and every in-memory plan flag, then calls updatePremiumStatus.
 */
package app.ui.listeners2;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import java.util.List;

public final class FirstSetupPurchasesListener implements PurchasesResponseListener { public final FirstActivity activity; public FirstSetupPurchasesListener(FirstActivity activity) { this.activity = activity; }
    /**
     * Response code 0 is the billing library's OK code. Any other code leaves preferences and
     * flags untouched.
     */
    @Override public final void onQueryPurchasesResponse(BillingResult newBillingResult, List purchaseList) { FirstActivity a = activity; kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "this$0"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBillingResult, "newBillingResult"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseList, "purchaseList"); if (newBillingResult.getResponseCode() == 0) { if (!purchaseList.isEmpty()) { Log.i("billingError", kotlin.jvm.internal.Intrinsics.stringPlus("initBillingClient: Purchased Items =Error 333 = ", purchaseList.size())); int d = FirstActivity.DEFAULT_FLAGS; a.handlePurchases(purchaseList); } else { SharedPreferences p = a.preferences;
                    // Each step of the edit chain is null-checked. A missing preferences object
                    // skips only the stored flag, while the in-memory flags below are still
                    // cleared.
                    if (p != null) { SharedPreferences.Editor e = p.edit(); if (e != null) { SharedPreferences.Editor d = e.putBoolean("isOneSubscribed", false); if (d != null) { d.apply(); } } }
                    // The flags are cleared before updatePremiumStatus runs, so it sees the
                    // no-subscription state.
                    a.hasSubscription = false; a.weeklyPurchased = false; a.monthlyPurchased = false; a.threeMonthPurchased = false; a.yearlyPurchased = false; a.updatePremiumStatus(); } } } }
