/*
 * Handles the owned subscriptions returned once billing setup finishes on MainActivity. Only an OK
 * response is acted on. Owned purchases are logged with their count and passed to handlePurchases.
 * An empty list clears isOneSubscribed in billingPreferences, resets the five purchase flags and
 * then calls updatePremiumStatus. Unlike MainResumePurchasesListener, it checks its arguments for
 * null and reads the response code.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Receives the owned subscriptions queried when billing setup finishes on the main screen.
 */
public final class MainSetupPurchasesListener implements PurchasesResponseListener {
    /**
     * The main screen that owns billingPreferences, the plan flags and handlePurchases.
     */
    public final MainActivity activity;

    public MainSetupPurchasesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        MainActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "newBillingResult");
        // All three checks run before the response code is read, so a null list throws even when
        // the result is not OK.
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        // 0 is BillingResponseCode.OK. Any other code, such as a user cancel, leaves the prefs and
        // flags untouched.
        if (billingResult.getResponseCode() == 0) {
            // A non-empty list goes to handlePurchases, and nothing is reset.
            if (!list.isEmpty()) {
                // For example, two owned subscriptions log a message ending in 2 under
                // billingError before handlePurchases runs.
                Log.i("billingError", Intrinsics.stringPlus("initBillingClient: Purchased Items =Error 333 = ", Integer.valueOf(list.size())));
                int requestCode = MainActivity.REQUEST_CODE;
                this$0.handlePurchases(list);
                return;
            }
            // An OK result with an empty list counts as no active purchase. isOneSubscribed is
            // cleared and every plan flag reset before the premium status is refreshed. A null
            // preferences skips only the prefs write.
            SharedPreferences sharedPreferences = this$0.billingPreferences;
            // Each step of the editor chain is checked for null, so a null editor or a null
            // putBoolean result just skips the write.
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putBoolean = edit.putBoolean("isOneSubscribed", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
            this$0.anyPurchased = false;
            this$0.weeklyPurchased = false;
            this$0.oneMonthPurchased = false;
            this$0.threeMonthPurchased = false;
            this$0.oneYearPurchased = false;
            // Runs only after all five flags are false.
            this$0.updatePremiumStatus();
        }
    }
}
