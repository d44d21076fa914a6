/*
 * When the billing library reports that a purchase was acknowledged, this listener queries the
 * activity's active subscriptions again so that the activity's premium state can be refreshed. A
 * response code of 0 (OK) is the only case that starts the query. Other codes are ignored, and any
 * exception is logged under the billingError tag.
 */
package app.ui.listeners2;

import android.util.Log;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import app.helpers.CommonHelpers;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * After a purchase is acknowledged, queries the active subscriptions again.
 */
public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public final FirstActivity activity;

    public AcknowledgePurchaseListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        try {
            // Code 0 is the billing library's OK code. A failed acknowledgement ends here, with no
            // retry and no log entry.
            if (billingResult.getResponseCode() == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                // If the activity has no billing client yet, no query is made.
                BillingClient billingClient = firstActivity.billingClient;
                if (billingClient != null) {
                    QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
                    paramsBuilder.setProductType("subs");
                    // The answer arrives asynchronously in PurchasesQueryCallback, which updates
                    // the premium flags on this same activity.
                    billingClient.queryPurchasesAsync(paramsBuilder.build(), new PurchasesQueryCallback(firstActivity));
                }
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
