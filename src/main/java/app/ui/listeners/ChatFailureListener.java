/*
 * Failure callback for a Play services task, bound to the chat activity given to its constructor.
 * It only null-checks that activity and the exception, and shows nothing to the user.
 */
package app.ui.listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFailureListener implements OnFailureListener {
    public final ActMainChat activity;

    @Override
    public final void onFailure(Exception it) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        activity.isFinishing();
    }

    public ChatFailureListener(ActMainChat activity) {
        this.activity = activity;
    }
}
