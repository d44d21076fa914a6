package app.ui.listeners;

import android.util.Log;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import d.d.a.a.BillingClient;
import d.d.a.a.BillingResult;
import d.d.a.a.QueryPurchasesParams;
import d.d.a.a.b_2;

import h.p.b.Intrinsics;

/**
 * Listener that handles the acknowledgment of in-app purchases through the Google Play billing system.
 * It is called when an attempt is made to acknowledge a purchase.
 *
 * @see MainActivity
 */
public final class MainBillingAcknowledgeListener implements b_2 {
    public final MainActivity activity;

    /**
     * Handles the response when an attempt is made to acknowledge a purchase.
     * If successful, logs a message and queries the current subscriptions.
     * If an error occurs during the operation, it logs exception details.
     */
    @Override
    public final void a(BillingResult billingResult) {
        Intrinsics.f(activity, "this$0");
        Intrinsics.f(billingResult, "billingResult");
        try {
            // Only a result code of 0 continues; any other code returns without logging.
            if (billingResult.a_4 == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                BillingClient badT = activity.billingClient;
                // Without a billing client, the refresh query is skipped.
                if (badT != null) {
                    QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder();
                    // After a successful acknowledgement, the "subs" purchases are queried again
                    // so MainActivityPurchaseListener can refresh the purchase flags.
                    paramsBuilder.a = "subs";
                    badT.g(paramsBuilder.a(), new MainActivityPurchaseListener(activity));
                }
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public MainBillingAcknowledgeListener(MainActivity activity) {
        this.activity = activity;
    }
}
