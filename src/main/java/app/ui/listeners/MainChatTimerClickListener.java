package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import d.c.a.c_2;

import h.p.b.Intrinsics;

/**
 * Handles click events for the main chat timer.
 */
public final class MainChatTimerClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    /**
     * Calls the timer of the [ActMainChat] activity when it is enabled.
     *
     * @param view The View that was clicked.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.f(activity, "this$0");
        try {
            // Nothing happens unless timerEnabled is set and countDownTimer exists. Any exception
            // from a() is swallowed without logging.
            if (activity.timerEnabled) {
                c_2 countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.a();
                }
            }
        } catch (Exception e) {
        }
    }

    public MainChatTimerClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
