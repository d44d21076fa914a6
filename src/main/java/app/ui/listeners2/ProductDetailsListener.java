/*
 * Receives the billing library's product-details reply for the start screen. On a successful,
 * non-empty reply, it compares product ids to sort each product into the weekly, monthly,
 * three-month or yearly slot on the activity. It then posts ProductPriceUpdater to the UI thread,
 * after all slots from this reply are filled.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener { public final FirstActivity activity; public ProductDetailsListener(FirstActivity activity) { this.activity = activity; }
    /**
     * Response code 0 is BillingResponseCode.OK; with any other code or an empty list, nothing is
     * stored and no update runs. Ids that match no slot are ignored, and a later duplicate id
     * overwrites the earlier entry.
     */
    @Override public final void onProductDetailsResponse(BillingResult billResult, List productDetailsList) { FirstActivity a = activity; kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "this$0"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billResult, "billResult"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList"); if (billResult.getResponseCode() == 0 && !productDetailsList.isEmpty()) { java.util.Iterator iterator = productDetailsList.iterator(); while (iterator.hasNext()) { com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails) iterator.next(); String productId = productDetails.getProductId(); if (kotlin.jvm.internal.Intrinsics.areEqual(productId, a.weeklyProductId)) { a.weeklyDetails = productDetails; } else if (kotlin.jvm.internal.Intrinsics.areEqual(productId, a.monthlyProductId)) { a.monthlyDetails = productDetails; } else if (kotlin.jvm.internal.Intrinsics.areEqual(productId, a.threeMonthProductId)) { a.threeMonthDetails = productDetails; } else if (kotlin.jvm.internal.Intrinsics.areEqual(productId, a.yearlyProductId)) { a.yearlyDetails = productDetails; } } a.runOnUiThread(new ProductPriceUpdater(a)); } }
}
