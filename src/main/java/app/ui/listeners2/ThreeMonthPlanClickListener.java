/*
 * Click handler for FirstActivity's three-month plan. When billing is usable it starts the
 * purchase with the cached threeMonthDetails; otherwise it shows one toast whose text says why
 * not. The flags, client and details are all read from the activity at click time.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeMonthPlanClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    @Override
    public final void onClick(View view) {
        FirstActivity this$0 = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // This default text covers subscriptions being loaded while the client is null or not
            // ready, or while no details exist.
            String message = "Server down. Try again after sometime";
            if (!this$0.threeMonthPurchased) {
                if (this$0.subscriptionsLoaded) {
                    BillingClient billingClient = this$0.billingClient;
                    if (billingClient != null && billingClient.isReady()) {
                        ProductDetails productDetails = this$0.threeMonthDetails;
                        if (productDetails != null) {
                            // Returning here skips the toast below, so a started purchase shows no
                            // message.
                            this$0.startPurchaseFlow(productDetails);
                            return;
                        }
                    }
                } else {
                    message = "Feature not supported. Please update your google playstore app";
                }
            } else {
                message = "Already subscribed";
            }
            Toast.makeText(this$0.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception, from billing or from the toast, is only logged under the billingError
            // tag.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public ThreeMonthPlanClickListener(FirstActivity activity) {
        this.activity = activity;
    }
}
