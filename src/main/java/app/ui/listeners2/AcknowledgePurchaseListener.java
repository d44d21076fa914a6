package app.ui.listeners2;

import android.util.Log;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import h.p.b.Intrinsics;

/**
 * After a purchase is acknowledged, queries the active subscriptions again.
 */
public final class AcknowledgePurchaseListener implements d.d.a.a.b_2 {
    public final FirstActivity activity;

    public AcknowledgePurchaseListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void a(d.d.a.a.BillingResult billingResult) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.f(firstActivity, "this$0");
        Intrinsics.f(billingResult, "billingResult");
        try {
            // Only a result code of 0, the Play Billing OK code, leads to the requery; any other
            // code ends here.
            if (billingResult.a_4 == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                d.d.a.a.BillingClient billingClient = firstActivity.billingClient;
                // Without a billing client the refresh is skipped without notice.
                if (billingClient != null) {
                    d.d.a.a.QueryPurchasesParams.a paramsBuilder = new d.d.a.a.QueryPurchasesParams.a();
                    // Only subscriptions are queried again, not one-time products.
                    paramsBuilder.a = "subs";
                    billingClient.g(paramsBuilder.a(), new PurchasesQueryCallback(firstActivity));
                }
            }
        } catch (Exception e) {
            // Any exception is logged under billingError and not rethrown.
            d.d.b.a.a.K("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
