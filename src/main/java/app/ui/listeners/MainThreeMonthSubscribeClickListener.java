/*
 * Handles a tap on the three-month plan in MainActivity. It follows the same order of checks as
 * the chat screen's version but reads threeMonthPlanDetails. A tap either passes those details to
 * launchBillingFlow or shows one toast that names the first check that failed. It never calls
 * showCancelPlansDialog and writes no field on the activity, so other active plans and
 * cancelPlansConfirmed play no part.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements an OnClickListener that handles user subscription requests from a MainActivity.
 *
 * @see MainActivity
 */
public final class MainThreeMonthSubscribeClickListener implements View.OnClickListener {
    /**
     * The main screen whose flags, billing client and threeMonthPlanDetails are read on each tap.
     */
    public final MainActivity activity;

    /**
     * Handles user subscription requests by checking if the user is already subscribed or not.
     * If not subscribed, it checks if subscriptions are supported and initiates a purchase if possible.
     * Otherwise, it displays an appropriate message to the user.
     */
    @Override
    public final void onClick(View v) {
        // Runs before the try, so a null activity throws out of onClick instead of being logged.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        try {
            // Checks run in order: an existing three-month purchase, subscription support, then
            // client state and stored details. Each failure gets its own toast.
            if (!activity.threeMonthPurchased) {
                if (activity.subscriptionsSupported) {
                    // Stays false for a null client, so a missing client and an unready one both
                    // reach the server-down toast.
                    boolean b_stat = false;

                    if (activity.billingClient != null) {
                        // The purchase flow starts only when billingClient is non-null and ready and threeMonthPlanDetails is set.
                        boolean isL = activity.billingClient.isReady();
                        b_stat = isL ? true : false;
                    }

                    if (b_stat) {
                        ProductDetails a1 = activity.threeMonthPlanDetails;

                        if (a1 != null) {
                            activity.launchBillingFlow(a1);
                            // Returning here skips the server-down toast below.
                            return;
                        }
                    }
                    // Reached for a null client, a client that is not ready, or a ready client
                    // whose threeMonthPlanDetails is null.
                    Toast.makeText(activity.getApplicationContext(), "Server down. Try again after sometime", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Feature not supported. Please update your google playstore app", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A true threeMonthPurchased ends here whatever the other flags hold.
                Toast.makeText(activity.getApplicationContext(), "Already subscribed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception er) {
            // Exceptions, including one from launchBillingFlow, are logged under the billingError
            // tag rather than propagated.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", er, ' ', "billingError");
        }
    }

    public MainThreeMonthSubscribeClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
