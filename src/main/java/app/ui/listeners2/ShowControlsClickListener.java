package app.ui.listeners2;

import android.view.View;

import app.databinding.ActivityFirstBinding;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import h.p.b.Intrinsics;

public final class ShowControlsClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    @Override
    public final void onClick(View view) {
        FirstActivity this$0 = this.activity;
        int i = FirstActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            ActivityFirstBinding activityFirstBinding = this$0.binding;
            if (activityFirstBinding != null) {
                if (activityFirstBinding.premiumLayout.tabs.getVisibility() != 0) {
                    ActivityFirstBinding activityFirstBinding2 = this$0.binding;
                    if (activityFirstBinding2 != null) {
                        activityFirstBinding2.premiumLayout.tabs.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    public ShowControlsClickListener(FirstActivity activity) {
        this.activity = activity;
    }
}
