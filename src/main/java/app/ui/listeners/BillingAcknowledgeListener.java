/*
 * Handles the reply to a purchase acknowledgement for the main chat screen. When the
 * acknowledgement succeeds, it asks the billing client for the current subscription purchases and
 * hands that reply to a BillingPurchasesListener built with the same activity. Any exception
 * thrown along the way is logged under the tag "billingError" and not passed on.
 */
package app.ui.listeners;

import android.util.Log;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * The screen whose billingClient is reused for the follow-up query and which is passed on to
     * the next listener.
     */
    public final ActMainChat activity;

    public BillingAcknowledgeListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        ActMainChat actMainChat = this.activity;
        Job state = ActMainChat.chatJob;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        try {
            // Only a response code of 0 goes on; any other value is dropped without a log. The follow-up
            // query uses type "subs" and is skipped when billingClient is null.
            if (billingResult.getResponseCode() == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                BillingClient billingClient = actMainChat.billingClient;
                if (billingClient != null) {
                    QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
                    paramsBuilder.setProductType("subs");
                    billingClient.queryPurchasesAsync(paramsBuilder.build(), new BillingPurchasesListener(actMainChat));
                }
            }
        } catch (Exception e) {
            // Catches failures from building the query params or from queryPurchasesAsync, so a
            // billing error never leaves this callback.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
