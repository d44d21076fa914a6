/*
 * Click handler that makes the scroll root of a MainActivity's premium layout visible if it is not
 * already.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityVisibilityListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        try {
            MainBinding binding = activity.binding;
            // Before binding is set this throws Kotlin's uninitialized-property exception, which
            // the catch below swallows, so a click then has no effect.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both INVISIBLE and GONE count as hidden here, and an already visible view is left
            // untouched.
            if (binding.premiumLayout.rootScroll.getVisibility() != View.VISIBLE) {
                MainBinding currentBinding = activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                currentBinding.premiumLayout.rootScroll.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }
}
