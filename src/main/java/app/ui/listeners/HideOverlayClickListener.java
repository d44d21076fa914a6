/*
 * Hides the full-screen message overlay that ChatPopupMenuListener's full-screen action shows,
 * when the view it is set on is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import app.databinding.MainChatBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideOverlayClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View v) {
        ActMainChat activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainChatBinding binding = activity.binding;
        if (binding != null) {
            // 8 is View.GONE, so the overlay also stops taking layout space.
            binding.fullScreenLayout.setVisibility(8);
        } else {
            // An unset binding throws here instead of silently doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public HideOverlayClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
