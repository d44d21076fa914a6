/*
 * Runnable that fills FirstActivity's three premium price labels from the weekly, monthly and
 * yearly ProductDetails. Each label is built from a fixed token text, the formatted price of the
 * first pricing phase of the first subscription offer, and a period suffix. A plan whose details
 * are still null keeps its current label text. Any exception raised during the lookups is logged
 * under the "billingError" tag instead of propagating.
 */
package app.ui.listeners2;

import android.widget.TextView;

import app.databinding.ActivityFirstBinding;
import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.android.billingclient.api.ProductDetails;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPriceUpdater implements Runnable {
    public final FirstActivity activity;

    @Override
    public final void run() {
        FirstActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int i = FirstActivity.DEFAULT_FLAGS;
        try {
            if (this$0.weeklyDetails != null) {
                ActivityFirstBinding activityFirstBinding = this$0.binding;
                // A null binding throws Kotlin's uninitialized-property exception, which the catch
                // at the end turns into a log entry, so the later plans are skipped as well.
                if (activityFirstBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = activityFirstBinding.premiumLayout.weekPriceText;
                StringBuilder builder = new StringBuilder().append("60,000 Tokens @ ");
                ProductDetails productDetails = this$0.weeklyDetails;
                ProductDetails.PricingPhases pricingPhases = null;
                // The chain runs from offer list to first offer, then to pricing phases and first
                // phase. A null at any step leaves the phase null. Only the earliest listed phase
                // of the first offer is shown, whatever phases follow it.
                List list = productDetails != null ? productDetails.getSubscriptionOfferDetails() : null;
                // An empty offer list makes get(0) throw IndexOutOfBoundsException, which is
                // caught and logged below.
                ProductDetails.SubscriptionOfferDetails offerDetails = list != null ? (ProductDetails.SubscriptionOfferDetails) list.get(0) : null;
                if (offerDetails != null) {
                    pricingPhases = offerDetails.getPricingPhases();
                }
                List<ProductDetails.PricingPhase> list2 = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
                ProductDetails.PricingPhase pricingPhase = list2 != null ? list2.get(0) : null;
                // With no phase found, the String argument is null and StringBuilder appends the
                // text "null", giving for example "60,000 Tokens @ null/week".
                builder.append(pricingPhase != null ? pricingPhase.getFormattedPrice() : null);
                builder.append("/week");
                textView.setText(builder.toString());
            }
            // Same lookup as the weekly block, using the monthly details and writing into
            // monthPriceText with a "/month" suffix.
            if (this$0.monthlyDetails != null) {
                ActivityFirstBinding activityFirstBinding2 = this$0.binding;
                if (activityFirstBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = activityFirstBinding2.premiumLayout.monthPriceText;
                StringBuilder builder2 = new StringBuilder().append("300,000 Tokens @ ");
                ProductDetails productDetails2 = this$0.monthlyDetails;
                ProductDetails.PricingPhases pricingPhases2 = null;
                List list3 = productDetails2 != null ? productDetails2.getSubscriptionOfferDetails() : null;
                ProductDetails.SubscriptionOfferDetails offerDetails2 = list3 != null ? (ProductDetails.SubscriptionOfferDetails) list3.get(0) : null;
                if (offerDetails2 != null) {
                    pricingPhases2 = offerDetails2.getPricingPhases();
                }
                List<ProductDetails.PricingPhase> list4 = pricingPhases2 != null ? pricingPhases2.getPricingPhaseList() : null;
                ProductDetails.PricingPhase pricingPhase2 = list4 != null ? list4.get(0) : null;
                builder2.append(pricingPhase2 != null ? pricingPhase2.getFormattedPrice() : null);
                builder2.append("/month");
                textView2.setText(builder2.toString());
            }
            // Same lookup again for the yearly details, written into yearPriceText with a "/year"
            // suffix.
            if (this$0.yearlyDetails != null) {
                ActivityFirstBinding activityFirstBinding3 = this$0.binding;
                if (activityFirstBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = activityFirstBinding3.premiumLayout.yearPriceText;
                StringBuilder builder3 = new StringBuilder().append("Unlimited Tokens @ ");
                ProductDetails productDetails3 = this$0.yearlyDetails;
                ProductDetails.PricingPhases pricingPhases3 = null;
                List list5 = productDetails3 != null ? productDetails3.getSubscriptionOfferDetails() : null;
                ProductDetails.SubscriptionOfferDetails offerDetails3 = list5 != null ? (ProductDetails.SubscriptionOfferDetails) list5.get(0) : null;
                if (offerDetails3 != null) {
                    pricingPhases3 = offerDetails3.getPricingPhases();
                }
                List<ProductDetails.PricingPhase> list6 = pricingPhases3 != null ? pricingPhases3.getPricingPhaseList() : null;
                ProductDetails.PricingPhase pricingPhase3 = list6 != null ? list6.get(0) : null;
                builder3.append(pricingPhase3 != null ? pricingPhase3.getFormattedPrice() : null);
                builder3.append("/year");
                textView3.setText(builder3.toString());
            }
        } catch (Exception e) {
            // Any failure ends the run here. Labels already written keep their new text, and the
            // blocks after the failing one leave their labels unchanged.
            CommonHelpers.logInfoWithException("updateProductPrices: Error = ", e, ' ', "billingError");
        }
    }

    public ProductPriceUpdater(FirstActivity activity) {
        this.activity = activity;
    }
}
