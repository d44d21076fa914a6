package app.ui.listeners;

import android.view.View;

import app.databinding.MainChatBinding;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import i.a.d1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides only the premium layout's close button (8 is View.GONE), not the layout itself. It throws
 * if binding was never set.
 */
public final class HideBannerClick implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        d1 companion = ActMainChat.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MainChatBinding mainChatBinding = activity.binding;
        if (mainChatBinding != null) {
            mainChatBinding.premiumLayout.closeButton.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public HideBannerClick(ActMainChat activity) {
        this.activity = activity;
    }
}
