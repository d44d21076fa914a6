/*
 * Runs component injection for the loading activity the first time its context becomes available.
 * The activity's injected flag makes sure repeated context callbacks inject only once.
 */
package app.ui.listeners2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;

/**
 * Injects the loading activity once, when its context becomes available.
 */
public class ActivityComponentCallback implements OnContextAvailableListener {
    public final GeneratedBaseActivity activity;

    public ActivityComponentCallback(GeneratedBaseActivity generatedBaseActivity) {
        this.activity = generatedBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        GeneratedBaseActivity generatedBaseActivity = this.activity;
        // The flag is set before the injection runs, so any later callback skips it. The cast
        // requires the base instance to be a KLoadingAct.
        if (!generatedBaseActivity.injected) {
            generatedBaseActivity.injected = true;
            ((KLoadingAct_GeneratedInjector) generatedBaseActivity.generatedComponent()).injectKLoadingAct((KLoadingAct) generatedBaseActivity);
        }
    }
}
