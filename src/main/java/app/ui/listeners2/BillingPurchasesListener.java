/*
 * Handles the Play Billing query for purchases the user already owns on FirstActivity. A non-empty
 * list goes to handlePurchases. An empty list counts as no active subscription: the stored
 * "isOneSubscribed" preference and the in-memory plan flags are cleared, then the activity
 * refreshes its premium state. Only the list decides the branch, because the response code in
 * billingResult is never read.
 */
package app.ui.listeners2;

import android.content.SharedPreferences;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    public final FirstActivity activity;

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(list, "alreadyPurchaseList");
        if (!list.isEmpty()) {
            firstActivity.handlePurchases(list);
            return;
        }
        // The write uses apply, which saves asynchronously. Each link of the edit chain is
        // null-checked, and a missing preferences object skips only the write: the fields below
        // are still cleared.
        SharedPreferences sharedPreferences = firstActivity.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putBoolean = edit.putBoolean("isOneSubscribed", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        // All plan flags are reset before updatePremiumStatus, so it sees the cleared state.
        firstActivity.hasSubscription = false;
        firstActivity.weeklyPurchased = false;
        firstActivity.monthlyPurchased = false;
        firstActivity.threeMonthPurchased = false;
        firstActivity.yearlyPurchased = false;
        firstActivity.updatePremiumStatus();
    }

    public BillingPurchasesListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
