package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import d.d.a.a.c_2;
import d.d.a.a.h_2;
import app.helpers.CommonHelpers;
import i.a.d1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subscribe button on the chat screen. It starts the billing flow for productDetails, or explains
 * with a toast why it could not.
 */
public final class ChatSubscribeClick implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        d1 companion = ActMainChat.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            String string;
            if (!activity.isSubscribed) {
                // A pending purchase first needs confirming before a new billing flow starts
                if (!activity.isPurchasePending && !activity.isBillingPending || activity.confirmed) {
                    // Cleared right away so one confirmation allows exactly one attempt.
                    activity.confirmed = false;
                    if (activity.subscriptionsSupported) {
                        c_2 billingClient = activity.billingClient;
                        // Without a billing client for which d() returns true, or without product
                        // details, the user gets the server-down toast.
                        if (billingClient != null && billingClient.d()) {
                            h_2 productDetails = activity.productDetails;
                            if (productDetails != null) {
                                activity.launchBillingFlow(productDetails);
                                return;
                            }
                        }
                        string = "Server down. Try again after sometime";
                    } else {
                        string = "Feature not supported. Please update your google playstore app";
                    }
                } else {
                    activity.reconnectBilling();
                    return;
                }
            } else {
                string = "Already subscribed";
            }
            Toast.makeText(activity.getApplicationContext(), string, 0).show();
        } catch (Exception e) {
            // Any exception is logged under "billingError" instead of reaching the click
            // dispatcher.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public ChatSubscribeClick(ActMainChat activity) {
        this.activity = activity;
    }
}
