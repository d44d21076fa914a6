/*
 * Handles a tap on the three-month plan in ActMainChat. It reads the activity's purchase flag,
 * subscription support, billing client and quarterlyProduct, then either passes quarterlyProduct
 * to activity.launchBillingFlow or shows one short toast that says why it could not. All state
 * lives in the activity, and the listener never writes any of it. The weekly and yearly listeners
 * clear a confirmation flag; this one does not. No cancel-other-plans dialog is involved, so a
 * user with another active plan goes straight to the billing flow.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for the "Subscribe" button inside the [ActMainChat] activity.
 */
public final class MainChatThreeMonthSubscribeClickListener implements View.OnClickListener {
    /**
     * The owning chat screen. Every flag and product read in onClick comes from it, so the
     * listener sees whatever values the activity holds when the tap happens.
     */
    public final ActMainChat activity;

    /**
     * Called when the "Subscribe" button is clicked.
     */
    @Override
    public final void onClick(View v) {
        // This check runs before the try, so a null activity throws out of onClick instead of
        // being logged.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Checks run in order: an existing three-month purchase, subscription support, then
            // client state and product details. Each failure shows its own toast.
            if (!activity.threeMonthPurchased) {
                if (activity.subscriptionsSupported) {
                    // b_stat stays false when billingClient is null, so a missing client and an
                    // unready client both end at the server-down toast.
                    boolean b_stat = false;
                    if (activity.billingClient != null) {
                        // The purchase flow starts only when billingClient is non-null, ready
                        // and quarterlyProduct (the 3-month plan) is set; otherwise the
                        // server-down toast shows.
                        boolean isL = activity.billingClient.isReady();
                        b_stat = isL ? true : false;
                    }
                    if (b_stat) {
                        ProductDetails a1 = activity.quarterlyProduct;
                        if (a1 != null) {
                            activity.launchBillingFlow(a1);
                            // Returning here skips the fallback toast below.
                            return;
                        }
                    }
                    // Reached in three cases: a null client, a client that is not ready, or a
                    // ready client whose quarterlyProduct is still null.
                    Toast.makeText(
                                    activity.getApplicationContext(),
                                    "Server down. Try again after sometime",
                                    Toast.LENGTH_SHORT
                            )
                            .show();
                } else {
                    Toast.makeText(
                                    activity.getApplicationContext(),
                                    "Feature not supported. Please update your google playstore app",
                                    Toast.LENGTH_SHORT
                            )
                            .show();
                }
            } else {
                // A true threeMonthPurchased stops here, whatever the other flags hold, and no
                // billing call is made.
                Toast.makeText(
                                activity.getApplicationContext(),
                                "Already subscribed",
                                Toast.LENGTH_SHORT
                        )
                        .show();
            }
        } catch (Exception e) {
            // Any exception, including one from launchBillingFlow, is logged under the
            // billingError tag and does not leave this handler.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    /**
     * Stores the reference only; nothing is checked until the first click.
     */
    public MainChatThreeMonthSubscribeClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
