/*
 * Callback for a purchases query on ActMainChat, answered the same way whatever the response code.
 * Owned purchases go to handlePurchases. An empty list sets isOneSubscribed to false, sets
 * purchaseTokenW, purchaseTokenM and purchaseTokenY to empty strings, clears all five in-memory
 * flags and calls updatePremiumStatus. This changes more state than the MainActivity callbacks,
 * which write only the flag.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Unlike MainAcknowledgedPurchasesListener, the outcome depends only on whether the purchase list is
 * empty, not on the result code.
 */
public final class MainChatResumePurchasesListener implements PurchasesResponseListener {

    /**
     * Holds the ActMainChat whose preferences and flags this callback resets.
     */
    public final ActMainChat activity;

    /**
     * Handles the list of purchases returned by the billing client.
     *
     * If there are existing purchases, they are handled with [ActMainChat.handlePurchases].
     * Otherwise, the subscription flags and preferences are reset.
     *
     * @param newBillingResult The [BillingResult] of the query.
     * @param alreadyPurchaseList The list of already made purchases.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult newBillingResult, List alreadyPurchaseList) {
        // These throw on any null argument, before the list is inspected.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(newBillingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(alreadyPurchaseList, "alreadyPurchaseList");
        // The response code is never read, so even a failed query with an empty list resets the
        // subscription state.
        if (!alreadyPurchaseList.isEmpty()) {
            // Nothing is reset on this path. handlePurchases alone decides the state from the
            // list.
            activity.handlePurchases(alreadyPurchaseList);
        } else {
            // For an empty list, the subscription flag and the three stored tokens (W, M, Y) are
            // cleared. Each uses its own edit, and apply writes asynchronously.
            SharedPreferences.Editor editor = activity.getPrefs().edit();
            if (editor != null) {
                SharedPreferences.Editor putExtra = editor.putBoolean("isOneSubscribed", false);
                if (putExtra != null) {
                    putExtra.apply();
                }
            }
            // Each token is overwritten with an empty string. The key stays, with no value in it.
            SharedPreferences.Editor editorToken = activity.getPrefs().edit();
            if (editorToken != null) {
                SharedPreferences.Editor putString = editorToken.putString("purchaseTokenW", "");
                if (putString != null) {
                    putString.apply();
                }
            }
            // Monthly token, cleared the same way.
            SharedPreferences.Editor editorToken2 = activity.getPrefs().edit();
            if (editorToken2 != null) {
                SharedPreferences.Editor putString2 = editorToken2.putString("purchaseTokenM", "");
                if (putString2 != null) {
                    putString2.apply();
                }
            }
            // Yearly token, cleared the same way.
            SharedPreferences.Editor editorToken3 = activity.getPrefs().edit();
            if (editorToken3 != null) {
                SharedPreferences.Editor putString3 = editorToken3.putString("purchaseTokenY", "");
                if (putString3 != null) {
                    putString3.apply();
                }
            }
            // All in-memory purchase flags are reset before updatePremiumStatus, so it reads the
            // cleared state.
            activity.anyPurchased = false;
            activity.weeklyPurchased = false;
            activity.oneMonthPurchased = false;
            activity.threeMonthPurchased = false;
            activity.oneYearPurchased = false;
            // Refreshes only after every flag above is false.
            activity.updatePremiumStatus();
        }
    }

    public MainChatResumePurchasesListener(ActMainChat activity) {
        this.activity = activity;
    }
}
