/*
 * Closes the ActKeyGuide passed in by calling its finish method whenever the view this listener is
 * attached to is tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;

public final class FinishClickListener implements View.OnClickListener {
    public final ActKeyGuide activity;

    public FinishClickListener(ActKeyGuide activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
