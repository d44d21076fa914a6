/*
 * Click handler that brings up FirstActivity's premium panel, the rootScroll view of the binding's
 * premiumLayout. It only ever shows the panel and never hides it.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPremiumPanelListener implements View.OnClickListener {
    /**
     * The activity whose binding the click reads; set once by the constructor.
     */
    public final FirstActivity activity;

    /**
     * Makes the premium panel visible (0 is View.VISIBLE) only when it is not already. Any
     * exception, including an uninitialised binding, is swallowed, so the click then does nothing.
     */
    @Override
    public final void onClick(View view) {
        FirstActivity firstActivity = this.activity;
        int i = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        try {
            if (firstActivity.binding == null) {
                // throwUninitializedPropertyAccessException always throws, so throw null is never
                // reached and the exception ends in the empty catch below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (firstActivity.binding.premiumLayout.rootScroll.getVisibility() != View.VISIBLE) {
                // binding is read again before the write, so it is checked a second time.
                if (firstActivity.binding != null) {
                    firstActivity.binding.premiumLayout.rootScroll.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } catch (Exception unused) {
        }
    }

    public ShowPremiumPanelListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
