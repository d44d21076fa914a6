package app.ui.listeners;

import android.util.Log;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that handles the acknowledgment of in-app purchases through the Google Play billing system.
 * It is called when an attempt is made to acknowledge a purchase.
 *
 * @see MainActivity
 */
public final class MainBillingAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final MainActivity activity;

    /**
     * Handles the response when an attempt is made to acknowledge a purchase.
     * If successful, logs a message and queries the current subscriptions.
     * If an error occurs during the operation, it logs exception details.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        try {
            // Only a result code of 0 continues; any other code returns without logging.
            if (billingResult.getResponseCode() == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                BillingClient badT = activity.billingClient;
                // Without a billing client, the refresh query is skipped.
                if (badT != null) {
                    QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
                    // After a successful acknowledgement, the "subs" purchases are queried again
                    // so MainAcknowledgedPurchasesListener can refresh the purchase flags.
                    paramsBuilder.setProductType("subs");
                    badT.queryPurchasesAsync(paramsBuilder.build(), new MainAcknowledgedPurchasesListener(activity));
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
