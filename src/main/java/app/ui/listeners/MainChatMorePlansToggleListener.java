/*
 * Click handler that toggles the premium layout's mainRel between VISIBLE and GONE on the chat
 * screen. It reads the activity's binding once for the check and again for the update. Any
 * exception is caught and logged under "billingError".
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.MainChatBinding;
import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler on the chat screen that flips the premium banner between visible and gone.
 */
public final class MainChatMorePlansToggleListener implements View.OnClickListener {
    public final ActMainChat activity;

    public MainChatMorePlansToggleListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat this$0 = activity;
        // Runs outside the try, so a null activity throws out of onClick instead of being logged.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            MainChatBinding mainChatBinding = this$0.binding;
            // Throws into the catch below, so a click before binding is set only produces a log
            // entry.
            if (mainChatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A banner in any other state, including
            // INVISIBLE, is made visible.
            if (mainChatBinding.premiumLayout.mainRel.getVisibility() == View.VISIBLE) {
                // binding is read again rather than reusing the value checked above, and is
                // checked for null again.
                MainChatBinding mainChatBinding2 = this$0.binding;
                if (mainChatBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A second click then sees GONE and takes the other branch, making the layout
                // visible again.
                mainChatBinding2.premiumLayout.mainRel.setVisibility(View.GONE);
            } else {
                MainChatBinding mainChatBinding3 = this$0.binding;
                if (mainChatBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainChatBinding3.premiumLayout.mainRel.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Errors, including an uninitialised binding, are only logged, and the banner keeps
            // its current state.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
