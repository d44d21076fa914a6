/*
 * Click handler on the main chat screen. It reaches the premium layout through the activity's
 * binding and makes its premiumBack view GONE. The layout's other views are left unchanged, and
 * clicking again leaves the view gone.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.MainChatBinding;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides only the premium layout's close button (8 is View.GONE), not the layout itself. It throws
 * if binding was never set.
 */
public final class HidePremiumBackClick implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        // Throws before binding is read if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainChatBinding mainChatBinding = activity.binding;
        // The binding must already be set, so this listener should only be attached after it is
        // assigned.
        if (mainChatBinding != null) {
            mainChatBinding.premiumLayout.premiumBack.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public HidePremiumBackClick(ActMainChat activity) {
        this.activity = activity;
    }
}
