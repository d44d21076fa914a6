/*
 * Drives the KLoadingAct loading screen with a three-second tick until millisInFuture runs out.
 * Each tick advances the rounded progress bar and shows the next status message. onFinish shows
 * "done!" and cancels the activity's countDownTimer.
 */
package app.ui.listeners2;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingCountDownTimer extends CountDownTimer {
    public final KLoadingAct activity;

    @Override
    public void onFinish() {
        ((TextView) this.activity.findCachedView(R.id.loadingmessage)).setText("done!");
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myobj");
            throw null;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        KLoadingAct kLoadingAct = this.activity;
        // retryCount is capped at 6 before it indexes statusMessages, so seven messages (indices 0
        // to 6) are needed and the last one repeats once reached.
        if (kLoadingAct.retryCount > 6) {
            kLoadingAct.retryCount = 6;
        }
        // timerProgress grows by 3 before it is shown and by 15 after. Starting from 0, the bar
        // shows 3, 21, 39 and so on, 18 more per tick.
        kLoadingAct.timerProgress += 3;
        ((RoundedProgressBar) kLoadingAct.findCachedView(R.id.progressBar1)).setCornerRadius(36.0f, 36.0f, 36.0f, 36.0f);
        ((RoundedProgressBar) this.activity.findCachedView(R.id.progressBar1)).setProgressPercentage(this.activity.timerProgress, true);
        this.activity.timerProgress += 15;
        ((TextView) this.activity.findCachedView(R.id.loadingmessage)).setText(this.activity.statusMessages.get(this.activity.retryCount));
        this.activity.retryCount++;
    }

    public LoadingCountDownTimer(KLoadingAct activity, long millisInFuture) {
        super(millisInFuture, 3000L);
        this.activity = activity;
    }
}
