package app.ui.listeners;

import android.app.Activity;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import d.h.a.c.m.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFailureListener implements f_2 {
    public final ActMainChat activity;

    public FirestoreFailureListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override // d.h.a.c.m.f_2
    public final void c(Exception exc) {
        Activity actMainChat = this.activity;
        i.a.d1 state = ActMainChat.staticState;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // Nothing is logged once the activity is finishing. Otherwise the failure only goes to the
        // log, with no retry and no message to the user.
        if (actMainChat.isFinishing()) {
            return;
        }
        Log.i("firestoreDb", Intrinsics.stringPlus("onComplete: addOnFailureListener = ", exc));
    }
}
