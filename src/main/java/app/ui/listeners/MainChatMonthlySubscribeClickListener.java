/*
 * Click handler for the monthly plan. Depending on oneMonthPurchased, weeklyPurchased,
 * oneYearPurchased, confirmed, subscriptionsSupported, the billing client and monthlyProduct, it
 * either starts the purchase flow, shows the cancel-other-plans dialog, or shows a toast. The
 * message is chosen along the way and shown once at the end.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

/**
 * Handles the monthly subscription tap.
 */
public final class MainChatMonthlySubscribeClickListener implements View.OnClickListener {
    public final ActMainChat chatActivity;

    public MainChatMonthlySubscribeClickListener(ActMainChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.chatActivity;

        try {
            // Default message, kept when subscriptions are supported but the client or product is
            // not ready.
            String message = "Server down. Try again after sometime";
            Context applicationContext;
            // Example: oneMonthPurchased false, weeklyPurchased true, confirmed false → dialog.
            // After confirmation, confirmed true → reset to false, then billing is tried.
            if (!activity.oneMonthPurchased) {
                // With weekly or yearly active and no confirmation yet, this defers to
                // showCancelOtherPlansDialog. Once confirmed, the tap falls through and clears it.
                if ((activity.weeklyPurchased || activity.oneYearPurchased) && !activity.confirmed) {
                    activity.showCancelOtherPlansDialog();
                    return;
                }

                // Reset before billing runs, so the next tap asks for confirmation again.
                activity.confirmed = false;
                if (activity.subscriptionsSupported) {
                    BillingClient billingClient = activity.billingClient;
                    // The billing flow launches only when the client exists, is ready and
                    // monthlyProduct is loaded. Otherwise the "Server down" toast is shown.
                    if (billingClient != null && billingClient.isReady()) {
                        ProductDetails productDetails = activity.monthlyProduct;
                        if (productDetails != null) {
                            activity.launchBillingFlow(productDetails);
                            return;
                        }
                    }

                    applicationContext = activity.getApplicationContext();
                } else {
                    applicationContext = activity.getApplicationContext();
                    // Only this branch replaces the default with the "not supported" text.
                    message = "Feature not supported. Please update your google playstore app";
                }
            } else {
                applicationContext = activity.getApplicationContext();
                // An existing monthly plan stops the flow here. Other flags and billing are never
                // checked.
                message = "Already subscribed";
            }

            // Reached only when no branch above returned early. There is exactly one toast per
            // such tap.
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Errors are logged under "billingError", and no toast is shown.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
