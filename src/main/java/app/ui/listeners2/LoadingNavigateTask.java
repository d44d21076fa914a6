/*
 * Moves from the loading screen to the result screen, unless the static serverError flag is set,
 * in which case nothing happens. Every navigating path clears the pending-result flag, opens
 * KShowFResultAct with "from" set to "online" plus the video id, then finishes the loading screen.
 * Only the path without a loaded ad takes a heart.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.util.Log;

import app.ads2.RewardAdHolder;
import app.network.PrefManager;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct;

public final class LoadingNavigateTask implements Runnable {
    public final KLoadingAct activity;

    public LoadingNavigateTask(KLoadingAct kLoadingAct) {
        this.activity = kLoadingAct;
    }

    @Override
    public final void run() {
        KLoadingAct activity = this.activity;
        if (!KLoadingAct.serverError) {
            Intent intent;
            if (activity.adLoaded) {
                // While a reward ad is busy the task returns without navigating or finishing, so
                // the loading screen stays open.
                if (RewardAdHolder.busy) {
                    Log.i("seePercent", "onCreate: Reward Show But Outside Handler");
                    return;
                }
                Log.i("seePercent", "onCreate: Inside Handler = " + activity.getSharePreferences().getAvailHearts());
                // With an ad loaded no heart is taken; both heart branches do the same thing and
                // differ only in logging.
                if (activity.getSharePreferences().getAvailHearts() > 0) {
                    Log.i("Seazersize", "onCreate: innersize = " + activity.getSharePreferences().getAvailHearts());
                    if (activity.getSharePreferences().isResultPending()) {
                        activity.getSharePreferences().setResultPending(false);
                    }
                    intent = new Intent(activity, KShowFResultAct.class);
                } else {
                    if (activity.getSharePreferences().isResultPending()) {
                        activity.getSharePreferences().setResultPending(false);
                    }
                    intent = new Intent(activity, KShowFResultAct.class);
                }
            } else {
                Log.i("seePercent", "onCreate: Reward Not Showing");
                Log.i("seePercent", "onCreate: Reward Not Inside Handler = " + activity.getSharePreferences().getAvailHearts());
                if (activity.getSharePreferences().getAvailHearts() > 0) {
                    Log.i("Seazersize", "onCreate: innersize = " + activity.getSharePreferences().getAvailHearts());
                    // The decremented userCredits field, not the stored count, is written back to
                    // "avail_hearts"; e.g. userCredits 3 becomes 2 and 2 is saved. apply() writes
                    // asynchronously.
                    activity.userCredits--;
                    PrefManager sharePreferences = activity.getSharePreferences();
                    int availHearts = activity.userCredits;
                    sharePreferences.editor.putInt("avail_hearts", availHearts);
                    sharePreferences.editor.apply();
                    if (activity.getSharePreferences().isResultPending()) {
                        activity.getSharePreferences().setResultPending(false);
                    }
                    intent = new Intent(activity, KShowFResultAct.class);
                } else {
                    if (activity.getSharePreferences().isResultPending()) {
                        activity.getSharePreferences().setResultPending(false);
                    }
                    intent = new Intent(activity, KShowFResultAct.class);
                }
            }
            // The video id is whatever the static resultVideoId holds at the moment this runs.
            activity.startActivity(intent.putExtra("from", "online").putExtra("videoid", KLoadingAct.resultVideoId));
            activity.finish();
        }
    }
}
