package app.ui.listeners;

import android.view.View;

import app.databinding.MainBinding;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler (Continue) that hides the main screen's premium panel.
 */
public final class HideBannerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideBannerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MainBinding mainBinding = this$0.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the panel also stops taking layout space. Nothing in this handler
        // shows it again.
        mainBinding.premiumLayout.rootScroll.setVisibility(View.GONE);
    }
}
