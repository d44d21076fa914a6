/*
 * Toggles the premium plan rows, binding.premiumLayout.mainRel, between VISIBLE and GONE on each
 * tap in MainActivity. The activity's binding is read again before every access, and each read
 * goes through the same uninitialised-property check. The listener keeps no state of its own, so
 * the row's current visibility alone decides which way the next tap goes.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.MainBinding;
import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler (More plans) on the main screen that flips the premium plan rows between visible
 * and gone.
 */
public final class MainMorePlansToggleListener implements View.OnClickListener {
    /**
     * The main screen whose binding holds the plan rows.
     */
    public final MainActivity activity;

    public MainMorePlansToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        // Runs before the try, so a null activity is not logged by the catch below.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            MainBinding mainBinding = this$0.binding;
            if (mainBinding == null) {
                // This call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Any other state, including INVISIBLE, counts
            // as hidden and is made visible.
            if (mainBinding.premiumLayout.mainRel.getVisibility() == View.VISIBLE) {
                // binding is read again here rather than reused from mainBinding, and it gets the
                // same check.
                MainBinding mainBinding2 = this$0.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // GONE also takes the rows out of layout, so the views below them move up.
                mainBinding2.premiumLayout.mainRel.setVisibility(View.GONE);
            } else {
                MainBinding mainBinding3 = this$0.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // After this, the next tap takes the GONE branch.
                mainBinding3.premiumLayout.mainRel.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Errors, including an uninitialised binding, are only logged, and the plan rows keep
            // their current state.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
