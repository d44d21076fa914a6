/*
 * Fills the premium screen's weekly, monthly and yearly price labels from the plan details
 * MainActivity holds. Each block runs only when its plan has been set, starts with a token-count
 * prefix, appends the formatted price of the first pricing phase of the first subscription offer,
 * and ends with a period suffix.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import java.util.List;

import app.helpers.CommonHelpers;

public final class ProductPriceUpdater implements Runnable {
    public final MainActivity mainActivity;

    public ProductPriceUpdater (MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run () {

        // One try covers all three labels, so an exception in the weekly block also stops the
        // monthly and yearly updates, and the error is only logged.
        try {

            if (mainActivity.weeklyPlanDetails != null ) {
                TextView weeklyText  = mainActivity.binding.premiumLayout.weekPriceText;

                StringBuilder builder = new StringBuilder()
                        .append("60,000 Tokens @ ");
                ProductDetails details = mainActivity.weeklyPlanDetails;
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases phases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                String price;
                // The chain assigns each nested value while checking it for null; offers.get(0) on
                // an empty offer list throws rather than yielding null, which ends up in the catch
                // below.
                if (details != null && (offers = details.getSubscriptionOfferDetails()) != null
                        && (offer = offers.get(0)) != null && (phases = offer.getPricingPhases()) != null
                        && (phaseList = phases.getPricingPhaseList()) != null && (phase = phaseList.get(0)) != null) {
                    // Only the first phase is read, so an offer whose first phase is an
                    // introductory one shows that price rather than the recurring one.
                    price = phase.getFormattedPrice();
                } else {
                    price = null;
                }

                // For example, a formatted price of $1.99 gives the label "60,000 Tokens @
                // $1.99/week".
                String text = builder.append(price).append("/week").toString();
                weeklyText.setText(text);
            }

            // Same lookup as the weekly block, applied to the one-month plan and its label.
            if (mainActivity.oneMonthPlanDetails != null ) {
                TextView monthlyText  = mainActivity.binding.premiumLayout.monthPriceText;

                StringBuilder builder = new StringBuilder()
                        .append("300,000 Tokens @ ");
                ProductDetails details = mainActivity.oneMonthPlanDetails;
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases phases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                String price;
                if (details != null && (offers = details.getSubscriptionOfferDetails()) != null
                        && (offer = offers.get(0)) != null && (phases = offer.getPricingPhases()) != null
                        && (phaseList = phases.getPricingPhaseList()) != null && (phase = phaseList.get(0)) != null) {
                    price = phase.getFormattedPrice();
                } else {
                    price = null;
                }

                // For example, a price of €4.99 gives "300,000 Tokens @ €4.99/month".
                String text = builder.append(price).append("/month").toString();

                monthlyText.setText(text);
            }

            // Same lookup again for the one-year plan; this prefix carries no token count.
            if (mainActivity.oneYearPlanDetails != null) {
                TextView yearlyText  = mainActivity.binding.premiumLayout.yearPriceText;

                StringBuilder builder = new StringBuilder()
                        .append("Unlimited Tokens @ ");
                ProductDetails details = mainActivity.oneYearPlanDetails;
                List<ProductDetails.SubscriptionOfferDetails> offers;
                ProductDetails.SubscriptionOfferDetails offer;
                ProductDetails.PricingPhases phases;
                List<ProductDetails.PricingPhase> phaseList;
                ProductDetails.PricingPhase phase;
                String price;
                if (details != null && (offers = details.getSubscriptionOfferDetails()) != null
                        && (offer = offers.get(0)) != null && (phases = offer.getPricingPhases()) != null
                        && (phaseList = phases.getPricingPhaseList()) != null && (phase = phaseList.get(0)) != null) {
                    price = phase.getFormattedPrice();
                } else {
                    price = null;
                }

                String text = builder.append(price).append("/year").toString();
                yearlyText.setText(text);
            }

        } catch (Exception e) {
            CommonHelpers.logInfoWithException("updateProductPrices: Error = ", e, ' ', "billingError");
        }

    }
}
