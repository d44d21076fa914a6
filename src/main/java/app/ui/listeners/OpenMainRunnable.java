/*
 * Runnable that leaves the splash screen: it opens MainActivity, then finishes the splash activity
 * so Back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenMainRunnable implements Runnable {
    public final SplashChatAct activity;

    public OpenMainRunnable(SplashChatAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashChatAct this$0 = activity;
        // The Kotlin check fails at once if the runnable was built with a null activity.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, MainActivity.class));
        this$0.finish();
    }
}
