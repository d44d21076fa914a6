package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

/**
 * Handles the yearly subscription tap.
 */
public final class SubscribeClickListener3 implements View.OnClickListener {
    public final ActMainChat chatActivity;

    public SubscribeClickListener3(ActMainChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.chatActivity;

        try {
            String message = "Server down. Try again after sometime";
            Context applicationContext;
            if (!activity.yearlyActive) {
                // With weekly or monthly active and no pending flag, this defers to
                // checkPendingPurchase. When the flag is set, the tap falls through and clears it.
                if ((activity.weeklyActive || activity.monthlyActive) && !activity.isPurchasePending) {
                    activity.checkPendingPurchase();
                    return;
                }

                activity.isPurchasePending = false;
                if (activity.billingSupported) {
                    d.d.a.a.c_2 billingClient = activity.billingClient;
                    // The billing flow launches only when the client exists, d() is true and
                    // yearlyProductDetails is loaded. Otherwise the "Server down" toast is shown.
                    if (billingClient != null && billingClient.d()) {
                        d.d.a.a.h_2 productDetails = activity.yearlyProductDetails;
                        if (productDetails != null) {
                            activity.launchBillingFlow(productDetails);
                            return;
                        }
                    }

                    applicationContext = activity.getApplicationContext();
                } else {
                    applicationContext = activity.getApplicationContext();
                    message = "Feature not supported. Please update your google playstore app";
                }
            } else {
                applicationContext = activity.getApplicationContext();
                message = "Already subscribed";
            }

            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Errors are logged under "billingError", and no toast is shown.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
