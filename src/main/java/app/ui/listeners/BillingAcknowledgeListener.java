package app.ui.listeners;

import android.util.Log;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import d.d.a.a.b_2;
import d.d.a.a.c_2;
import d.d.a.a.g_2;
import d.d.a.a.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAcknowledgeListener implements b_2 {
    public final ActMainChat activity;

    public BillingAcknowledgeListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override // d.d.a.a.b_2
    public final void a(g_2 billingResult) {
        ActMainChat actMainChat = this.activity;
        i.a.d1 state = ActMainChat.staticState;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        try {
            // Only an a_4 of 0 goes on; any other value is dropped without a log. The follow-up
            // query uses type "subs" and is skipped when billingClient is null.
            if (billingResult.a_4 == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                c_2 billingClient = actMainChat.billingClient;
                if (billingClient != null) {
                    m_2.a paramsBuilder = new m_2.a();
                    paramsBuilder.a = "subs";
                    billingClient.g(paramsBuilder.a(), new BillingPurchasesListener(actMainChat));
                }
            }
        } catch (Exception e) {
            // Exceptions are logged under "billingError" and are not rethrown.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
