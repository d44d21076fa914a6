/*
 * Click listener that opens the key guide activity from the main activity given to its
 * constructor.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class KeyGuideClick implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        int companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any exception from startActivity, such as ActivityNotFoundException for an undeclared
        // target, is swallowed silently, so a failed launch just leaves the user on the current
        // screen.
        try {
            activity.startActivity(new Intent(activity, ActKeyGuide.class));
        } catch (Exception e) {
        }
    }

    public KeyGuideClick(MainActivity activity) {
        this.activity = activity;
    }
}
