/*
 * Receives the result of a Play Billing purchases query for FirstActivity. Any returned purchases
 * go to the activity's handlePurchases. When none come back, the stored "isOneSubscribed" flag is
 * written as false, every plan flag on the activity is reset, and updatePremiumStatus refreshes
 * the premium state.
 */
package app.ui.listeners2;

import android.content.SharedPreferences;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingPurchaseListener implements PurchasesResponseListener {
    public final FirstActivity activity;

    @Override
    public final void onQueryPurchasesResponse(BillingResult newBillingResult, List alreadyPurchaseList) {
        FirstActivity this$0 = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(newBillingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(alreadyPurchaseList, "alreadyPurchaseList");
        // A non-empty list returns early so nothing is cleared. An empty list means no purchase
        // was reported, so control falls through to the reset path below.
        if (!alreadyPurchaseList.isEmpty()) {
            this$0.handlePurchases(alreadyPurchaseList);
            return;
        }
        SharedPreferences sharedPreferences = this$0.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor isOneSubscribed = edit.putBoolean("isOneSubscribed", false);
                if (isOneSubscribed != null) {
                    isOneSubscribed.apply();
                }
            }
        }
        // All plan flags are set to false first, so the updatePremiumStatus call that follows runs
        // only after hasSubscription and every period flag are cleared.
        this$0.hasSubscription = false;
        this$0.weeklyPurchased = false;
        this$0.monthlyPurchased = false;
        this$0.threeMonthPurchased = false;
        this$0.yearlyPurchased = false;
        this$0.updatePremiumStatus();
    }

    public BillingPurchaseListener(FirstActivity activity) {
        this.activity = activity;
    }
}
