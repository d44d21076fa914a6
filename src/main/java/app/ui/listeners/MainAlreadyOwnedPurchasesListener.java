/*
 * Callback for a query of purchases the MainActivity user already owns. Any response code is
 * treated the same way. Owned purchases go to handlePurchases. An empty list sets isOneSubscribed
 * to false in billingPreferences, clears all five plan flags and then refreshes through
 * updatePremiumStatus.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Receives the billing result and the existing purchases. A non-empty list is handed to
 * handlePurchases. Only an empty list resets the premium state.
 */
public final class MainAlreadyOwnedPurchasesListener implements PurchasesResponseListener {
    /**
     * Holds the activity whose billing fields this callback reads and overwrites.
     */
    public final MainActivity activity;

    @Override
    public final void onQueryPurchasesResponse(BillingResult newBillingResult, List alreadyPurchaseList) {
        MainActivity activity = this.activity;
        int companion = MainActivity.Companion;
        // The three checks run before anything else, so null input throws before any state
        // changes.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(newBillingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(alreadyPurchaseList, "alreadyPurchaseList");
        // The billing result's response code is not consulted. Only whether the list is empty
        // decides the path.
        if (!alreadyPurchaseList.isEmpty()) {
            activity.handlePurchases(alreadyPurchaseList);
            // The early return keeps the reset below from running after purchases were handled.
            return;
        }
        // Nothing purchased: clear the stored flag and every plan state
        SharedPreferences sharedPreferences = activity.billingPreferences;
        // With null preferences the stored flag stays as it was, but the in-memory flags below are
        // still cleared.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // Only isOneSubscribed is written. Nothing else in billingPreferences is touched.
                SharedPreferences.Editor putBoolean = editor.putBoolean("isOneSubscribed", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        activity.anyPurchased = false;
        activity.weeklyPurchased = false;
        activity.oneMonthPurchased = false;
        activity.threeMonthPurchased = false;
        activity.oneYearPurchased = false;
        // Runs only after all five flags are false, so the refreshed UI reflects a fully
        // unsubscribed state.
        activity.updatePremiumStatus();
    }

    public MainAlreadyOwnedPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }
}
