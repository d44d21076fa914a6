package app.ui.listeners2;

import android.content.Context;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

/**
 * Injects the loading activity once, when its context becomes available.
 */
public class ActivityComponentCallback implements c.a.l.b_2 {
    public final GeneratedBaseActivity activity;

    public ActivityComponentCallback(GeneratedBaseActivity generatedBaseActivity) {
        this.activity = generatedBaseActivity;
    }

    @Override
    public void a(Context context) {
        GeneratedBaseActivity generatedBaseActivity = this.activity;
        // The flag makes repeated context callbacks inject only once. The cast below requires the
        // activity to be a KLoadingAct.
        if (!generatedBaseActivity.injected) {
            generatedBaseActivity.injected = true;
            ((LoadingReadyCallback) generatedBaseActivity.d()).onLoadingReady((KLoadingAct) generatedBaseActivity);
        }
    }
}
