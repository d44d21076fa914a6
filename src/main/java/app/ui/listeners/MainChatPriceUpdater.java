/*
 * Writes the weekly, monthly and yearly subscription prices from an ActMainChat's cached
 * ProductDetails into the three price labels of its premium layout. MainChatProductDetailsListener
 * posts it to the UI thread after product details arrive, so it reads the product fields that
 * listener has just set. Each label is written only when its product is present, and the quarterly
 * product is not shown here. Each price comes from the first pricing phase of the product's first
 * subscription offer.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import app.databinding.MainChatBinding;
import app.helpers.CommonHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainChatPriceUpdater implements Runnable {
    public final ActMainChat activity;

    public MainChatPriceUpdater(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActMainChat activity = this.activity;
        try {
            // Declared up front for the yearly branch, while the weekly and monthly branches keep
            // their own local price.
            String yearlyPrice = null;
            // If the product never arrived, its label keeps its previous text.
            if (activity.weeklyProduct != null) {
                MainChatBinding binding = activity.binding;
                // When binding is unset this throws, the catch at the end logs it, and no label is
                // changed in this run.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView weeklyPriceText = binding.premiumLayout.weekPriceText;
                StringBuilder builder = new StringBuilder().append("60,000 Tokens @ ");
                ProductDetails product = activity.weeklyProduct;
                // Stays null if any link in the offer-to-phase chain is null.
                String price = null;
                if (product != null) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    if (offers != null) {
                        // An empty offer list makes get(0) throw IndexOutOfBoundsException. That
                        // ends the whole run in the catch, so the labels after this one are not
                        // updated.
                        ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                        if (offer != null) {
                            ProductDetails.PricingPhases phases = offer.getPricingPhases();
                            if (phases != null) {
                                List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                                if (phaseList != null) {
                                    // Only the first phase's formatted price is read, and any
                                    // later phases in the list are ignored.
                                    ProductDetails.PricingPhase phase = phaseList.get(0);
                                    if (phase != null) {
                                        price = phase.getFormattedPrice();
                                    }
                                }
                            }
                        }
                    }
                }
                // A null price is appended as the text "null", giving "60,000 Tokens @ null/week".
                // A formatted price of "$2.99" gives "60,000 Tokens @ $2.99/week".
                weeklyPriceText.setText(builder.append((Object) price).append("/week").toString());
            }
            if (activity.monthlyProduct != null) {
                MainChatBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView monthlyPriceText = binding.premiumLayout.monthPriceText;
                // Same lookup as the weekly branch, with a different token count and a /month
                // suffix.
                StringBuilder builder = new StringBuilder().append("300,000 Tokens @ ");
                ProductDetails product = activity.monthlyProduct;
                String price = null;
                if (product != null) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    if (offers != null) {
                        ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                        if (offer != null) {
                            ProductDetails.PricingPhases phases = offer.getPricingPhases();
                            if (phases != null) {
                                List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                                if (phaseList != null) {
                                    ProductDetails.PricingPhase phase = phaseList.get(0);
                                    if (phase != null) {
                                        price = phase.getFormattedPrice();
                                    }
                                }
                            }
                        }
                    }
                }
                monthlyPriceText.setText(builder.append((Object) price).append("/month").toString());
            }
            if (activity.yearlyProduct != null) {
                MainChatBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView yearlyPriceText = binding.premiumLayout.yearPriceText;
                // Same lookup again, with the yearly label offering unlimited tokens.
                StringBuilder builder = new StringBuilder().append("Unlimited Tokens @ ");
                ProductDetails product = activity.yearlyProduct;
                if (product != null) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    if (offers != null) {
                        ProductDetails.SubscriptionOfferDetails offer = offers.get(0);
                        if (offer != null) {
                            ProductDetails.PricingPhases phases = offer.getPricingPhases();
                            if (phases != null) {
                                List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                                if (phaseList != null) {
                                    ProductDetails.PricingPhase phase = phaseList.get(0);
                                    if (phase != null) {
                                        yearlyPrice = phase.getFormattedPrice();
                                    }
                                }
                            }
                        }
                    }
                }
                // Because yearlyPrice starts as null, a broken chain yields "Unlimited Tokens @
                // null/year".
                yearlyPriceText.setText(builder.append((Object) yearlyPrice).append("/year").toString());
            }
        } catch (Exception e) {
            // A failure is passed to logInfoWithException instead of crashing the UI thread. Labels
            // written before the failure keep their new text.
            CommonHelpers.logInfoWithException("updateProductPrices: Error = ", e, ' ', "billingError");
        }
    }
}
