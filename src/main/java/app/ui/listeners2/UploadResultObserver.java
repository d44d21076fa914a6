/*
 * androidx Observer attached to KLoadingAct for a finished upload result. On a PostCard with a
 * result id it completes the progress bar, clears the processing flag, records the id, logs an
 * analytics event and schedules LoadingNavigateTask. If anything in that path fails, it posts a
 * RefreshEvent with refresh set on the default EventBus instead.
 */
package app.ui.listeners2;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.gallery.model.RefreshEvent;
import app.model.PostCard;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the progress bar, stores the video id in the static KLoadingAct.resultVideoId, then navigates.
 */
public final class UploadResultObserver implements Observer {
    public final KLoadingAct activity;

    public UploadResultObserver(KLoadingAct kLoadingAct) {
        this.activity = kLoadingAct;
    }

    @Override
    public final void onChanged(Object obj) {
        KLoadingAct activity = this.activity;
        PostCard postCard = (PostCard) obj;
        // Any failure, such as a null result, is logged and handled as a server error.
        try {
            Log.i("seePercent", "onProgressUpdate: In Response Done Final ");
            ((RoundedProgressBar) activity.findCachedView(R.id.progressBar1)).setCornerRadius(36.0F, 36.0F, 36.0F, 36.0F);
            ((RoundedProgressBar) activity.findCachedView(R.id.progressBar1)).setProgressPercentage(100.0, true);
            // Cleared before the id check, so it is false even when the result turns out to have
            // no id.
            activity.isProcessing = false;
            // checkNotNull throws a NullPointerException for a null id, which sends control to the
            // catch block.
            kotlin.jvm.internal.Intrinsics.checkNotNull(postCard.getResult().getId());
            // The assignment inside the log call is what stores the id, so removing this log line
            // would also drop the stored id.
            Log.i("rewardVLog", "rewardedVideo LoadingActivity vidid = " + (KLoadingAct.resultVideoId = postCard.getResult().getId()));
            activity.logSelectContent("33", "user reached video scrn", "video screen");
            // Handler() uses the calling thread's looper. Navigation follows 1000 ms later.
            new Handler().postDelayed(new LoadingNavigateTask(activity), 1000L);
        } catch (Exception e) {
            Log.i("seePercent", "rewardedVideo LoadingActivity vidid E = " + e);
            // The event goes to whatever subscribers are registered on the default bus.
            RefreshEvent refreshEvent = new RefreshEvent();
            refreshEvent.refresh = true;
            EventBus.getDefault().post(refreshEvent);
        }
    }
}
