/*
 * Click handler on the first screen that switches the premium layout's mainRel between VISIBLE and
 * GONE. Any exception is caught and logged under the billingError tag. This includes the
 * uninitialized-property exception thrown when the binding is null, so a click before the binding
 * is set has no visible effect.
 */
package app.ui.listeners2;

import android.view.View;

import app.databinding.ActivityFirstBinding;
import app.helpers.CommonHelpers;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides the details panel of the premium layout.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public ToggleVisibilityClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(View view) {
        FirstActivity activity2 = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The try block covers every access to the binding, so neither branch can crash the click.
        try {
            ActivityFirstBinding activityFirstBinding = activity2.binding;
            if (activityFirstBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only VISIBLE counts as shown. INVISIBLE and GONE both lead to VISIBLE, so an
            // INVISIBLE panel is shown on the first click.
            if (activityFirstBinding.premiumLayout.mainRel.getVisibility() == View.VISIBLE) {
                ActivityFirstBinding activityFirstBinding2 = activity2.binding;
                if (activityFirstBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityFirstBinding2.premiumLayout.mainRel.setVisibility(View.GONE);
                // Returning here stops the click from hiding the panel and then showing it again.
                return;
            }
            ActivityFirstBinding activityFirstBinding3 = activity2.binding;
            if (activityFirstBinding3 != null) {
                activityFirstBinding3.premiumLayout.mainRel.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
