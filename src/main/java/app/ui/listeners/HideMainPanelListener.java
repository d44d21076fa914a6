/*
 * Click handler that hides MainActivity's premium panel by setting its root scroll view to GONE.
 * The binding is read from the activity at click time, so it only has to exist when the click
 * happens.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.MainBinding;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

public final class HideMainPanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideMainPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        MainBinding binding = activity.binding;
        binding.premiumLayout.rootScroll.setVisibility(View.GONE);
    }
}
