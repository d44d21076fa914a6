package app.ui.listeners2;

import android.view.View;

import app.databinding.ActivityFirstBinding;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

/**
 * Hides the premium plans overlay on click. GONE also frees its layout space.
 */
public final class HideViewClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    public HideViewClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityFirstBinding binding = this.activity.binding;
        binding.premiumLayout.rootScroll.setVisibility(View.GONE);
    }
}
