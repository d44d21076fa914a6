/*
 * Handles a tap on the one-year plan in MainActivity using a chain of early returns. The checks
 * run in order: an existing yearly purchase, then the cancel-plans dialog for weekly or monthly
 * subscribers, then subscription support, then a ready client with oneYearPlanDetails. It writes
 * only cancelPlansConfirmed, and every failure shows its own short toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;
import com.android.billingclient.api.BillingClient;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that starts the one-year subscription purchase after checks that run in this
 * order.
 */
public final class MainYearlySubscribeClickListener implements View.OnClickListener {
    /**
     * The main screen that supplies every flag, billingClient and oneYearPlanDetails.
     */
    public final MainActivity activity;

    public MainYearlySubscribeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Declared before the try so the combined condition below can assign it and the else
        // branch can use it.
        com.android.billingclient.api.ProductDetails productDetails;
        MainActivity this$0 = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        // Runs before the try, so a null activity throws out of onClick instead of being logged.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // An existing one-year purchase stops here with a toast.
            if (this$0.oneYearPurchased) {
                Toast.makeText(this$0.getApplicationContext(), "Already subscribed", 0).show();
                return;
            }
            // A weekly or monthly subscriber first gets the subscribe dialog. A true cancelPlansConfirmed
            // skips the dialog, and it is reset below, so the next click shows the dialog again.
            if ((this$0.weeklyPurchased || this$0.oneMonthPurchased) && !this$0.cancelPlansConfirmed) {
                this$0.showCancelPlansDialog();
                return;
            }
            // Cleared before the support check, so the confirmation is used up even when the tap
            // ends in a toast.
            this$0.cancelPlansConfirmed = false;
            if (!this$0.subscriptionsSupported) {
                Toast.makeText(this$0.getApplicationContext(), "Feature not supported. Please update your google playstore app", 0).show();
                return;
            }
            BillingClient billingClient = this$0.billingClient;
            // The purchase flow starts only when the billing client is ready and oneYearPlanDetails is
            // loaded. Otherwise the user gets the generic server message.
            if (!(billingClient != null && billingClient.isReady()) || (productDetails = this$0.oneYearPlanDetails) == null) {
                // Because || short-circuits, oneYearPlanDetails is read only for a ready client.
                // For example, a ready client with null details assigns null and lands here.
                Toast.makeText(this$0.getApplicationContext(), "Server down. Try again after sometime", 0).show();
            } else {
                this$0.launchBillingFlow(productDetails);
            }
        } catch (Exception e) {
            // Exceptions, including one from launchBillingFlow, are logged under billingError and
            // no toast is shown.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
