/*
 * Click handler for FirstActivity's weekly plan row. At click time it reads the ownership flags,
 * isPaused, subscriptionsLoaded, billingClient and weeklyDetails from the activity. It then does
 * one of four things: a toast for an owned plan, the cancel-plans dialog, a purchase through
 * startPurchaseFlow, or a toast that says why billing was not started.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

public final
class WeeklyPlanClickListener implements View.OnClickListener {

    /**
     * Set once by the constructor; every decision reads this activity's current fields.
     */
    public final FirstActivity activity;

    public
    WeeklyPlanClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    /**
     * Only the weekly plan is bought here; owning it just shows "Already subscribed". Any
     * exception is logged under "billingError" and the click ends there.
     */
    @Override
    public final void onClick(View view) {
        try {
            // weeklyPurchased is checked first, so an owner of the weekly plan never reaches the
            // dialog or billing.
            if (!this.activity.weeklyPurchased) {
                // Someone holding a monthly or yearly plan gets the cancel dialog instead, unless
                // isPaused is set.
                if (this.activity.monthlyPurchased || this.activity.yearlyPurchased) {
                    if (!this.activity.isPaused) {
                        // Returning here leaves isPaused as it was, which is false.
                        this.activity.showCancelPlansDialog();
                        return;
                    }
                }
                // Clearing isPaused means the next click with monthly or yearly active shows the
                // dialog again.
                this.activity.isPaused = false;
                // Example: with the monthly plan owned, isPaused true, subscriptions loaded, the
                // client ready and details present, isPaused is cleared and the purchase flow
                // starts.
                String message = "Feature not supported. Please update your google playstore app";
                // Before subscriptions load, the update message stays. After that, a failure to
                // start the purchase reports "Server down".
                if (this.activity.subscriptionsLoaded) {
                    BillingClient billingClient = this.activity.billingClient;
                    // The purchase flow starts only when billingClient is non-null and ready and
                    // weeklyDetails is non-null.
                    if (billingClient != null && billingClient.isReady()) {
                        ProductDetails weeklyDetails = this.activity.weeklyDetails;
                        if (weeklyDetails != null) {
                            // Returning here skips the toast, so a started purchase shows no
                            // message.
                            this.activity.startPurchaseFlow(weeklyDetails);
                            return;
                        }
                    }
                    // Billing client not ready or no product details available
                    message = "Server down. Try again after sometime";
                }
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(this.activity.getApplicationContext(), message, 0).show();
                return;
            }
            // Reached only when weeklyPurchased is true.
            Context applicationContext = this.activity.getApplicationContext();
            CharSequence text = "Already subscribed";
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            Exception e = exception;
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
