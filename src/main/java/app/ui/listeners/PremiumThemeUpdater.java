/*
 * Runnable that repaints the main activity's premium plan list from four purchase flags on the
 * activity. Each purchased plan's heading, and for most plans its price text, takes a highlight
 * colour, while the rest go back to the default. The continue button is hidden once a weekly,
 * one-month or yearly plan is owned. It reads the flags and the binding only when it runs, so the
 * flags must be set before it is posted. Because it changes views, it has to run on the UI thread.
 * A binding that was never assigned makes every branch throw Kotlin's uninitialized-property
 * exception.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.databinding.MainBinding;
import app.helpers.CommonHelpers;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumThemeUpdater implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        int companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.i("billingError", "initBillingClient: Update Premium 222 ");
        // Purchased plans get the highlight colours, the others the default ones
        if (activity.weeklyPurchased) {
            // binding is re-read before each view access; if it is still null, the lateinit
            // exception is thrown and the rest of the repaint is skipped.
            MainBinding mainBinding3 = activity.binding;
            if (mainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Headings go through CommonHelpers.setMainTextColor, while the price texts below are
            // coloured directly from resources with the same colour id.
            CommonHelpers.setMainTextColor(activity, R.color.premium_subheading, mainBinding3.premiumLayout.weeklyMainHead);
            MainBinding mainBinding4 = activity.binding;
            if (mainBinding4 != null) {
                mainBinding4.premiumLayout.weekPriceText.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding5 = activity.binding;
            if (mainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Black is the unowned colour for the weekly, one-month and three-month rows; the
            // yearly row uses white instead.
            CommonHelpers.setMainTextColor(activity, R.color.black, mainBinding5.premiumLayout.weeklyMainHead);
            MainBinding mainBinding6 = activity.binding;
            if (mainBinding6 != null) {
                mainBinding6.premiumLayout.weekPriceText.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Same pattern for the one-month row, applied to month1MainHead and monthPriceText.
        if (activity.oneMonthPurchased) {
            MainBinding mainBinding7 = activity.binding;
            if (mainBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setMainTextColor(activity, R.color.premium_subheading, mainBinding7.premiumLayout.month1MainHead);
            MainBinding mainBinding8 = activity.binding;
            if (mainBinding8 != null) {
                mainBinding8.premiumLayout.monthPriceText.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding9 = activity.binding;
            if (mainBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setMainTextColor(activity, R.color.black, mainBinding9.premiumLayout.month1MainHead);
            MainBinding mainBinding10 = activity.binding;
            if (mainBinding10 != null) {
                mainBinding10.premiumLayout.monthPriceText.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The three-month row recolours only its heading, not a price text, and sets it directly
        // rather than through CommonHelpers.
        if (activity.threeMonthPurchased) {
            MainBinding mainBinding11 = activity.binding;
            if (mainBinding11 != null) {
                mainBinding11.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding12 = activity.binding;
            if (mainBinding12 != null) {
                mainBinding12.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The yearly row has its own pair: premium_whitedull when owned and white otherwise,
        // applied to both the heading and the price via CommonHelpers.
        if (activity.oneYearPurchased) {
            MainBinding mainBinding13 = activity.binding;
            if (mainBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setMainTextColor(activity, R.color.premium_whitedull, mainBinding13.premiumLayout.yearlyMainHead);
            MainBinding mainBinding14 = activity.binding;
            if (mainBinding14 != null) {
                CommonHelpers.setMainTextColor(activity, R.color.premium_whitedull, mainBinding14.premiumLayout.yearPriceText);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding15 = activity.binding;
            if (mainBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setMainTextColor(activity, R.color.white, mainBinding15.premiumLayout.yearlyMainHead);
            MainBinding mainBinding16 = activity.binding;
            if (mainBinding16 != null) {
                CommonHelpers.setMainTextColor(activity, R.color.white, mainBinding16.premiumLayout.yearPriceText);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Only the weekly, one-month and yearly flags hide the button. For example, weekly true
        // alone gives GONE, while threeMonthPurchased true with the other three false falls
        // through to VISIBLE.
        if (activity.weeklyPurchased || activity.oneMonthPurchased || activity.oneYearPurchased) {
            MainBinding mainBinding17 = activity.binding;
            if (mainBinding17 != null) {
                mainBinding17.premiumLayout.continueClick.setVisibility(View.GONE);
                // Returns early, so the VISIBLE step below runs only when none of the three flags
                // is set.
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        MainBinding mainBinding18 = activity.binding;
        if (mainBinding18 != null) {
            // Restores the button when no counted plan is owned, undoing a GONE left by an earlier
            // run.
            mainBinding18.premiumLayout.continueClick.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public PremiumThemeUpdater(MainActivity activity) {
        this.activity = activity;
    }
}
