/*
 * Handles a tap on the weekly plan in ActMainChat. It checks the activity's purchase flags and,
 * when another plan is active, routes through showCancelOtherPlansDialog before passing
 * weeklyProduct to launchBillingFlow. Every outcome that is neither a dialog nor a launch picks
 * one message string, and a single toast at the end shows it. The only field the listener writes
 * is activity.confirmed; everything else is read-only.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import app.helpers.CommonHelpers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subscribe button on the chat screen. It starts the billing flow for weeklyProduct, or explains
 * with a toast why it could not.
 */
public final class MainChatWeeklySubscribeClickListener implements View.OnClickListener {
    /**
     * The chat screen whose flags, billing client and weeklyProduct are read at tap time.
     */
    public final ActMainChat activity;

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        Job companion = ActMainChat.chatJob;
        // Runs before the try, so a null activity is not caught by the handler below.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            String string;
            // weeklyPurchased takes priority over every other flag and goes straight to the
            // already-subscribed message.
            if (!activity.weeklyPurchased) {
                // With another plan (1 month or 1 year) active, the cancel-other-plans notice must be confirmed first
                if (!activity.oneMonthPurchased && !activity.oneYearPurchased || activity.confirmed) {
                    // Cleared right away so one confirmation allows exactly one attempt.
                    activity.confirmed = false;
                    if (activity.subscriptionsSupported) {
                        BillingClient billingClient = activity.billingClient;
                        // Without a billing client that is ready, or without product
                        // details, the user gets the server-down toast.
                        if (billingClient != null && billingClient.isReady()) {
                            ProductDetails productDetails = activity.weeklyProduct;
                            if (productDetails != null) {
                                activity.launchBillingFlow(productDetails);
                                return;
                            }
                        }
                        // Covers a null client, an unready client, and a ready client with no
                        // weeklyProduct.
                        string = "Server down. Try again after sometime";
                    } else {
                        string = "Feature not supported. Please update your google playstore app";
                    }
                } else {
                    // Reached when oneMonthPurchased or oneYearPurchased is true and confirmed is
                    // false. For example, oneMonthPurchased true and confirmed false gives (false
                    // && true) || false = false. No toast follows this path.
                    activity.showCancelOtherPlansDialog();
                    return;
                }
            } else {
                string = "Already subscribed";
            }
            // A length of 0 is Toast.LENGTH_SHORT. Every path that reaches this line has already
            // set string.
            Toast.makeText(activity.getApplicationContext(), string, 0).show();
        } catch (Exception e) {
            // Any exception is logged under "billingError" instead of reaching the click
            // dispatcher.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public MainChatWeeklySubscribeClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
