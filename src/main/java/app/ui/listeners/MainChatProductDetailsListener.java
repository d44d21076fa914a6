/*
 * Billing-library callback that sorts the returned ProductDetails into an ActMainChat's weekly,
 * monthly, quarterly and yearly product fields by matching product ids. It then has the UI thread
 * run MainChatPriceUpdater to refresh the price labels.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainChatProductDetailsListener implements ProductDetailsResponseListener {
    public final ActMainChat activity;

    public MainChatProductDetailsListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billResult, List productDetailsList) {
        ActMainChat activity = this.activity;
        // Response code 0 is the billing library's OK code. Any other code, or an empty list,
        // stores nothing and skips the label refresh.
        if (billResult.getResponseCode() == 0 && !productDetailsList.isEmpty()) {
            for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                String productId = productDetails.getProductId();
                // Ids are tested in this order and continue stops at the first match, so an id
                // equal to two fields fills only the earlier one. Unmatched products are ignored.
                if (Intrinsics.areEqual(productId, activity.weeklyProductId)) {
                    activity.weeklyProduct = productDetails;
                    continue;
                }
                if (Intrinsics.areEqual(productId, activity.monthlyProductId)) {
                    activity.monthlyProduct = productDetails;
                    continue;
                }
                if (Intrinsics.areEqual(productId, activity.quarterlyProductId)) {
                    activity.quarterlyProduct = productDetails;
                    continue;
                }
                if (Intrinsics.areEqual(productId, activity.yearlyProductId)) {
                    activity.yearlyProduct = productDetails;
                }
            }
            // runOnUiThread makes the label writes happen on the main thread, whatever thread
            // delivers this callback.
            activity.runOnUiThread(new MainChatPriceUpdater(activity));
        }
    }
}
