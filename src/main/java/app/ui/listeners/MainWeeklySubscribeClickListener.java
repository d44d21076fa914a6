/*
 * Handles a tap on the weekly plan in MainActivity. It checks the purchase flags, shows
 * showCancelPlansDialog when a monthly or yearly plan still needs confirming, and otherwise passes
 * weeklyPlanDetails to launchBillingFlow. Paths that neither launch nor open the dialog pick one
 * message and share a single toast at the end. The only field the listener writes is
 * cancelPlansConfirmed.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import app.helpers.CommonHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subscribe button for the weekly plan. It launches billing with weeklyPlanDetails, or shows a toast
 * when that is not possible.
 */
public final class MainWeeklySubscribeClickListener implements View.OnClickListener {
    /**
     * The main screen that supplies the flags, billingClient and weeklyPlanDetails.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int companion = MainActivity.Companion;
        // Runs before the try, so a null activity is not caught below.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            String string;
            // weeklyPurchased takes priority over every other flag and selects the
            // already-subscribed message.
            if (!activity.weeklyPurchased) {
                // Another active plan first needs confirming before a new billing flow starts
                if (!activity.oneMonthPurchased && !activity.oneYearPurchased || activity.cancelPlansConfirmed) {
                    // Cleared at once so that a single cancelPlansConfirmed allows only one launch attempt.
                    activity.cancelPlansConfirmed = false;
                    if (activity.subscriptionsSupported) {
                        BillingClient billingClient = activity.billingClient;
                        // Without a ready billing client, or without
                        // weeklyPlanDetails, the server-down toast is shown.
                        if (billingClient != null && billingClient.isReady()) {
                            ProductDetails productDetails = activity.weeklyPlanDetails;
                            if (productDetails != null) {
                                activity.launchBillingFlow(productDetails);
                                return;
                            }
                        }
                        // Covers a null client, an unready client, and a ready client with null
                        // weeklyPlanDetails.
                        string = "Server down. Try again after sometime";
                    } else {
                        string = "Feature not supported. Please update your google playstore app";
                    }
                } else {
                    // For example, oneYearPurchased true and cancelPlansConfirmed false gives
                    // (true && false) || false = false, so the dialog opens and no toast follows.
                    activity.showCancelPlansDialog();
                    return;
                }
            } else {
                string = "Already subscribed";
            }
            // A length of 0 is Toast.LENGTH_SHORT; string is set on every path that reaches here.
            Toast.makeText(activity.getApplicationContext(), string, 0).show();
        } catch (Exception e) {
            // Any exception is logged under "billingError" instead of reaching the click
            // dispatcher.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public MainWeeklySubscribeClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
