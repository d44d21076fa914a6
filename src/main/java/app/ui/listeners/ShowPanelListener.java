/*
 * Click handler that makes ActMainChat's premium panel visible by setting its root scroll view to
 * VISIBLE. The binding is read from the activity at click time, so it only has to exist when the
 * click happens.
 */
package app.ui.listeners;

import android.view.View;

import app.databinding.MainChatBinding;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class ShowPanelListener implements View.OnClickListener {
    public final ActMainChat activity;

    public ShowPanelListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        MainChatBinding binding = activity.binding;
        binding.premiumLayout.rootScroll.setVisibility(View.VISIBLE);
    }
}
