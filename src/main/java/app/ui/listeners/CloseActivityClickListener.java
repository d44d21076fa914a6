/*
 * Closes the captured MainActivity when the view it is set on is clicked; the clicked view itself
 * is not consulted.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The null check above throws before finish if the captured activity is null.
        activity.finish();
    }

    public CloseActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
