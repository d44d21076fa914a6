/*
 * Purchases query callback for ActMainChat. It reads only the list, ignoring the billing result
 * and its code. A non-empty list goes to handlePurchases. An empty list writes isOneSubscribed =
 * false and empty weekly, monthly and yearly tokens through getPrefs, then clears the five
 * in-memory flags before updatePremiumStatus. Unlike the similar callbacks, it runs no Intrinsics
 * null checks.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * A non-empty purchase list goes to handlePurchases; an empty one resets every stored and
 * in-memory subscription flag to the non-subscribed state.
 */
public final class MainChatSetupPurchasesListener implements PurchasesResponseListener {
    /**
     * The ActMainChat whose subscription state this callback overwrites.
     */
    public final ActMainChat activity;

    public MainChatSetupPurchasesListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Neither the activity nor the arguments are null-checked here, so a null value throws at
        // first use.
        ActMainChat activity = this.activity;
        // The list must not be null, because isEmpty is called on it unguarded.
        if (!list.isEmpty()) {
            // Owned purchases skip every reset below.
            activity.handlePurchases(list);
        } else {
            // No purchases found: clear the stored subscription state
            SharedPreferences.Editor editor = activity.getPrefs().edit();
            if (editor != null) {
                SharedPreferences.Editor subscribedEditor = editor.putBoolean("isOneSubscribed", false);
                if (subscribedEditor != null) {
                    subscribedEditor.apply();
                }
            }
            // Each key gets its own editor and apply, so the four writes are queued one by one
            // rather than as one batch.
            SharedPreferences.Editor weeklyEditor = activity.getPrefs().edit();
            // Token keys get empty strings rather than being removed, so later reads find an empty
            // value.
            if (weeklyEditor != null) {
                SharedPreferences.Editor weeklyTokenEditor = weeklyEditor.putString("purchaseTokenW", "");
                if (weeklyTokenEditor != null) {
                    weeklyTokenEditor.apply();
                }
            }
            SharedPreferences.Editor monthlyEditor = activity.getPrefs().edit();
            if (monthlyEditor != null) {
                SharedPreferences.Editor monthlyTokenEditor = monthlyEditor.putString("purchaseTokenM", "");
                if (monthlyTokenEditor != null) {
                    monthlyTokenEditor.apply();
                }
            }
            SharedPreferences.Editor yearlyEditor = activity.getPrefs().edit();
            if (yearlyEditor != null) {
                SharedPreferences.Editor yearlyTokenEditor = yearlyEditor.putString("purchaseTokenY", "");
                if (yearlyTokenEditor != null) {
                    yearlyTokenEditor.apply();
                }
            }
            // Cleared after the preference writes are queued, and all five flags are cleared
            // together, including threeMonthPurchased, which has no token key above.
            activity.anyPurchased = false;
            activity.weeklyPurchased = false;
            activity.oneMonthPurchased = false;
            activity.threeMonthPurchased = false;
            activity.oneYearPurchased = false;
            // Runs only after every flag is cleared, so the refresh sees the fully non-premium
            // state.
            activity.updatePremiumStatus();
        }
    }
}
