/*
 * Click handler that hides FirstActivity's premium panel. It sets the root scroll of the binding's
 * premiumLayout to GONE.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClosePremiumPanelListener implements View.OnClickListener {
    public final FirstActivity activity;

    /**
     * Hides the premium panel. An uninitialised binding throws here instead of being swallowed,
     * unlike ShowPremiumPanelListener.
     */
    @Override
    public final void onClick(View view) {
        FirstActivity firstActivity = this.activity;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        if (firstActivity.binding != null) {
            // GONE, unlike INVISIBLE, also releases the space the panel took in the layout.
            firstActivity.binding.premiumLayout.rootScroll.setVisibility(View.GONE);
        } else {
            // Reached only when binding is null. This call always throws, so the following throw
            // null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ClosePremiumPanelListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
