/*
 * Receives the result of the subscription query. With response code 0 and a non-empty list, it
 * hands the purchases to the activity's handlePurchases. With code 0 and an empty list, it records
 * that no subscription is held: it clears the stored isOneSubscribed preference, the
 * hasSubscription flag and all four plan flags, then calls updatePremiumStatus. Any other response
 * code changes nothing.
 */
package app.ui.listeners2;

import android.content.SharedPreferences;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles the active subscriptions: processes them, or clears every premium flag when there are none.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener {
    public final FirstActivity activity;

    public PurchasesQueryCallback(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult newBillingResult, List purchaseList) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        Intrinsics.checkNotNullParameter(newBillingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // A failed query leaves the flags and the preference as they were.
        if (newBillingResult.getResponseCode() == 0) {
            if (!purchaseList.isEmpty()) {
                Log.i("billingError", "initBillingClient: Acknowledge Purchased Items " + ("=Error 333 = " + purchaseList.size()));
                firstActivity.handlePurchases(purchaseList);
                return;
            }
            SharedPreferences sharedPreferences = firstActivity.preferences;
            // preferences may be null. In that case the stored value is not written, but the
            // in-memory flags below are still cleared.
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            SharedPreferences.Editor putBoolean = edit == null ? null : edit.putBoolean("isOneSubscribed", false);
            if (putBoolean != null) {
                putBoolean.apply();
            }
            firstActivity.hasSubscription = false;
            firstActivity.weeklyPurchased = false;
            firstActivity.monthlyPurchased = false;
            firstActivity.threeMonthPurchased = false;
            firstActivity.yearlyPurchased = false;
            // Called after all the flags are reset, so the refresh sees the final state.
            firstActivity.updatePremiumStatus();
        }
    }
}
