/*
 * Receives the billing library's product lookup result, matches each product by id against the
 * four plan ids held by MainActivity, stores each match in that activity's plan field, then hands
 * the price display to ProductPriceUpdater on the UI thread.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import java.util.List;
import java.util.Objects;

public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final MainActivity mainActivity;

    public ProductDetailsListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    public final void onProductDetailsResponse(BillingResult billResult, List productDetailsList) {
       // Zero is the billing library's OK response code; an empty list skips both the matching and
       // the price refresh.
       int responseCode = 0;
        if (billResult.getResponseCode() == responseCode && !productDetailsList.isEmpty()) {

            for (ProductDetails product : (List<ProductDetails>) productDetailsList) {
                String productId = product.getProductId();
                if (Objects.equals(productId, mainActivity.weeklyProductId)) {
                    mainActivity.weeklyPlanDetails = product;
                } else if (Objects.equals(productId, mainActivity.oneMonthProductId)) {
                    mainActivity.oneMonthPlanDetails  = product;
                } else if (Objects.equals(productId, mainActivity.threeMonthProductId)) {
                    mainActivity.threeMonthPlanDetails  = product;
                } else if (Objects.equals(productId, mainActivity.oneYearProductId)) {
                    mainActivity.oneYearPlanDetails = product;

                }
            }

            // Posted to the UI thread because the updater writes to views, which Android allows
            // only from the main thread; it reads the plan fields set just above.
            this.mainActivity.runOnUiThread(new ProductPriceUpdater(mainActivity));
        }

    }
}
