// Stand-in for Play Billing's ProductDetailsResponseListener (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
