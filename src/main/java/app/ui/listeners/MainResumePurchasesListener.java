/*
 * Handles the answer to a purchases query for MainActivity. Owned purchases go to
 * activity.handlePurchases; otherwise every subscription record the activity keeps is cleared. The
 * reset stores isOneSubscribed as false in billingPreferences, clears the five purchase flags, and
 * calls updatePremiumStatus last.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import java.util.List;

/**
 * Receives the list of existing purchases. Only whether that list is empty decides the outcome;
 * the billing result is not read.
 */
public final class MainResumePurchasesListener implements com.android.billingclient.api.PurchasesResponseListener {
    /**
     * The main screen that receives the purchases or the reset.
     */
    public final MainActivity activity;

    public MainResumePurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult newBillingResult, List alreadyPurchaseList) {
        MainActivity activity = this.activity;
        // A non-empty list goes to handlePurchases. An empty list is handled as no subscription:
        // the stored flag is cleared, all plan flags are reset and the state is refreshed. A null
        // list throws.
        if (!alreadyPurchaseList.isEmpty()) {
            // No flag is reset on this path; handlePurchases gets the list as received.
            activity.handlePurchases(alreadyPurchaseList);
        } else {
            // A null billingPreferences skips only the stored flag; the field resets below still
            // run.
            SharedPreferences preferences = activity.billingPreferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("isOneSubscribed", false);
                    if (updatedEditor != null) {
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        updatedEditor.apply();
                    }
                }
            }
            activity.anyPurchased = false;
            activity.weeklyPurchased = false;
            activity.oneMonthPurchased = false;
            activity.threeMonthPurchased = false;
            activity.oneYearPurchased = false;
            // Called only after all five plan flags are false, so it sees the fully reset state.
            activity.updatePremiumStatus();
        }
    }
}
