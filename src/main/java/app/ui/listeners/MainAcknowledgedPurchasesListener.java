/*
 * Callback for a purchases query on MainActivity. Only a result code of 0 is acted on. A non-empty
 * list then goes to handlePurchases. An empty list writes isOneSubscribed = false to
 * billingPreferences, clears the five in-memory purchase flags and calls updatePremiumStatus. The
 * state is shared with the activity's other billing code through its fields.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles the purchases returned by the billing client for a [MainActivity].
 *
 * @see MainActivity
 */
public final class MainAcknowledgedPurchasesListener implements PurchasesResponseListener {
    /**
     * Target of every write. The callback changes this activity's fields directly.
     */
    public final MainActivity activity;

    /**
     * Handles the result of a purchases query from the Billing API.
     *
     * @param billingResult The [BillingResult] of the query.
     * @param purchaseList The purchases the user currently owns.
     *
     * Note: If the query succeeds but returns no purchases, the subscription flag in the
     * SharedPreferences and the purchase flags are reset.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
        // Each check throws if its value is null, so a null list fails here and never reaches
        // isEmpty.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        int billingResponseCode = billingResult.getResponseCode();
        // A non-zero result code leaves flags and preferences unchanged.
        if (billingResponseCode == 0) {
            if (!purchaseList.isEmpty()) {
                // Logs only the count before the list is handed over, so the log is written for
                // every non-empty result.
                Log.i("billingError", "initBillingClient: Acknowledge Purchased Items =Error 333 = " + purchaseList.size());
                // The whole list is passed on, and the listener sets no flags itself on this path.
                activity.handlePurchases(purchaseList);
            } else {
                // Only isOneSubscribed is cleared here, and stored tokens stay. A null preferences
                // field skips the write, but the flags are still reset.
                SharedPreferences rof = activity.billingPreferences;
                if (rof != null) {
                    SharedPreferences.Editor editor = rof.edit();
                    if (editor != null) {
                        // Each null check guards the next call in the editor chain. A null at any
                        // step skips apply without failing.
                        SharedPreferences.Editor putExtra = editor.putBoolean("isOneSubscribed", false);
                        if (putExtra != null) {
                            putExtra.apply();
                        }
                    }
                }
                // Flags are cleared before updatePremiumStatus, so it sees the no-purchase state.
                activity.anyPurchased = false;
                activity.weeklyPurchased = false;
                activity.oneMonthPurchased = false;
                activity.threeMonthPurchased = false;
                activity.oneYearPurchased = false;
                activity.updatePremiumStatus();
            }
        }
    }

    public MainAcknowledgedPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }
}
