/*
 * Runnable that recolours the plan rows of the first screen's premium layout from the activity's
 * four purchase flags, then decides whether the continue control is shown. Each plan is handled on
 * its own: a purchased plan gets a highlight colour and an unpurchased one gets the default.
 * Because both branches set the colours, a run after the flags change overwrites the previous
 * colours. Every read of the binding throws an uninitialized-property exception if the activity's
 * binding is still null, so the runnable must run only after the binding is set.
 */
package app.ui.listeners2;

import android.util.Log;
import android.view.View;

import app.databinding.ActivityFirstBinding;
import app.helpers.CommonHelpers;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recolours the premium plan rows according to the purchased plans and shows the free label
 * only when no weekly, monthly or yearly plan is active.
 */
public final class PremiumColorUpdater implements Runnable {
    /**
     * The activity whose flags are read and whose binding is recoloured. It is fixed at
     * construction.
     */
    public final FirstActivity activity;

    public PremiumColorUpdater(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void run() {
        FirstActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // Logging only. The message text has no effect on the update.
        Log.i("billingError", "initBillingClient: " + ("Update Premium " + 222 + ' '));
        // Weekly row: if purchased, the heading and price get premium_subheading. Otherwise both
        // are set to black.
        if (activity2.weeklyPurchased) {
            ActivityFirstBinding activityFirstBinding = activity2.binding;
            // Each access reads the binding again and throws UninitializedPropertyAccessException
            // when it is null. On an unbound activity the runnable therefore fails at the first
            // row.
            if (activityFirstBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The heading is coloured through CommonHelpers.setStartUpTextColor with a colour
            // resource id. The price is coloured by resolving the same id with Resources.getColor.
            CommonHelpers.setStartUpTextColor(activity2, R.color.premium_subheading, activityFirstBinding.premiumLayout.weeklyMainHead);
            ActivityFirstBinding activityFirstBinding2 = activity2.binding;
            if (activityFirstBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding2.premiumLayout.weekPriceText.setTextColor(activity2.getResources().getColor(R.color.premium_subheading));
        } else {
            ActivityFirstBinding activityFirstBinding3 = activity2.binding;
            if (activityFirstBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.black, activityFirstBinding3.premiumLayout.weeklyMainHead);
            ActivityFirstBinding activityFirstBinding4 = activity2.binding;
            if (activityFirstBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding4.premiumLayout.weekPriceText.setTextColor(activity2.getResources().getColor(R.color.black));
        }
        // The monthly row follows the same pattern as the weekly row, applied to the month1
        // heading and the monthly price.
        if (activity2.monthlyPurchased) {
            ActivityFirstBinding activityFirstBinding5 = activity2.binding;
            if (activityFirstBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.premium_subheading, activityFirstBinding5.premiumLayout.month1MainHead);
            ActivityFirstBinding activityFirstBinding6 = activity2.binding;
            if (activityFirstBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding6.premiumLayout.monthPriceText.setTextColor(activity2.getResources().getColor(R.color.premium_subheading));
        } else {
            ActivityFirstBinding activityFirstBinding7 = activity2.binding;
            if (activityFirstBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.black, activityFirstBinding7.premiumLayout.month1MainHead);
            ActivityFirstBinding activityFirstBinding8 = activity2.binding;
            if (activityFirstBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding8.premiumLayout.monthPriceText.setTextColor(activity2.getResources().getColor(R.color.black));
        }
        // Only the three-month heading is recoloured. Its price text is left unchanged.
        if (activity2.threeMonthPurchased) {
            ActivityFirstBinding activityFirstBinding9 = activity2.binding;
            if (activityFirstBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding9.premiumLayout.month3MainHead.setTextColor(activity2.getResources().getColor(R.color.premium_subheading));
        } else {
            ActivityFirstBinding activityFirstBinding10 = activity2.binding;
            if (activityFirstBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding10.premiumLayout.month3MainHead.setTextColor(activity2.getResources().getColor(R.color.black));
        }
        // The yearly row uses a separate colour pair: premium_whitedull when purchased and white
        // when not. Both heading and price are set through the helper.
        if (activity2.yearlyPurchased) {
            ActivityFirstBinding activityFirstBinding12 = activity2.binding;
            if (activityFirstBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.premium_whitedull, activityFirstBinding12.premiumLayout.yearlyMainHead);
            ActivityFirstBinding activityFirstBinding13 = activity2.binding;
            if (activityFirstBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.premium_whitedull, activityFirstBinding13.premiumLayout.yearPriceText);
        } else {
            ActivityFirstBinding activityFirstBinding14 = activity2.binding;
            if (activityFirstBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.white, activityFirstBinding14.premiumLayout.yearlyMainHead);
            ActivityFirstBinding activityFirstBinding15 = activity2.binding;
            if (activityFirstBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setStartUpTextColor(activity2, R.color.white, activityFirstBinding15.premiumLayout.yearPriceText);
        }
        // threeMonthPurchased is not part of this test. For example, with weekly false, monthly
        // true and yearly false, the continue control is hidden. With all three false, it is shown
        // even if threeMonthPurchased is true.
        if (activity2.weeklyPurchased || activity2.monthlyPurchased || activity2.yearlyPurchased) {
            ActivityFirstBinding activityFirstBinding16 = activity2.binding;
            if (activityFirstBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityFirstBinding16.premiumLayout.continueClick.setVisibility(View.GONE);
            // Returning after hiding means the VISIBLE branch below runs only when none of the
            // three tested flags is set.
            return;
        }
        ActivityFirstBinding activityFirstBinding17 = activity2.binding;
        if (activityFirstBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only when no weekly, monthly or yearly flag is set. It makes the control visible
        // again if an earlier run hid it.
        activityFirstBinding17.premiumLayout.continueClick.setVisibility(View.VISIBLE);
    }
}
