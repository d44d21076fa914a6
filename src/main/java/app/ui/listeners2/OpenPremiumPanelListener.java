/*
 * Shows FirstActivity's premium panel by making the root scroll of the binding's premiumLayout
 * visible. ClosePremiumPanelListener hides the same view.
 */
package app.ui.listeners2;

import android.view.View;

import app.databinding.ActivityFirstBinding;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPremiumPanelListener implements View.OnClickListener {
    public final FirstActivity activity;

    @Override
    public final void onClick(View view) {
        FirstActivity this$0 = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            ActivityFirstBinding activityFirstBinding = this$0.binding;
            if (activityFirstBinding != null) {
                // Only a panel that is not already VISIBLE is changed. For example, a GONE or
                // INVISIBLE panel becomes VISIBLE, and a visible one is left alone.
                if (activityFirstBinding.premiumLayout.rootScroll.getVisibility() != View.VISIBLE) {
                    ActivityFirstBinding activityFirstBinding2 = this$0.binding;
                    if (activityFirstBinding2 != null) {
                        activityFirstBinding2.premiumLayout.rootScroll.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                // This throw for a null binding is inside the try, so the catch swallows it and
                // the click does nothing.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    public OpenPremiumPanelListener(FirstActivity activity) {
        this.activity = activity;
    }
}
