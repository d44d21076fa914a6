/*
 * Failure callback for a Play services task started from the main chat screen. It logs the
 * exception under the tag "firestoreDb". When the activity is already finishing, the failure is
 * dropped without any log.
 */
package app.ui.listeners;

import android.app.Activity;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFailureListener implements OnFailureListener {
    public final ActMainChat activity;

    public FirestoreFailureListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override
    public final void onFailure(Exception exc) {
        Activity actMainChat = this.activity;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        if (actMainChat.isFinishing()) {
            return;
        }
        Log.i("firestoreDb", Intrinsics.stringPlus("onComplete: addOnFailureListener = ", exc));
    }
}
