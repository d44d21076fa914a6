package app.ui.listeners;

import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import d.h.a.c.m.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one shared INSTANCE serves all callers. It only logs the exception and
 * recovers nothing.
 */
public final class FirestoreFailureLogger implements f_2 {
    public static final FirestoreFailureLogger INSTANCE = new FirestoreFailureLogger();

    @Override // d.h.a.c.m.f_2
    public final void c(Exception exc) {
        i.a.d1 state = ActMainChat.staticState;
        Intrinsics.checkNotNullParameter(exc, "it");
        Log.i("firestoreDb", "getFirestoreDbData: Data Failed = " + exc + " ");
    }
}
