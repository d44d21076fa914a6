package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

/**
 * Forwards every click to handleButtonClick and ignores which view was clicked.
 */
public final class MainChatClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    public MainChatClickListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        activity.handleButtonClick();
    }
}
