package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] implementation for the start button in the [ActMainChat] activity.
 *
 * This class handles the click event of the start button, calling [ActMainChat.startChat].
 */
public final class MainChatStartClickListener implements View.OnClickListener {

    public final ActMainChat activity;

    /**
     * Called when the start button is clicked.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // All start logic lives in ActMainChat.startChat; this listener only forwards the click.
        activity.startChat();
    }

    public MainChatStartClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
