package app.firestore;

import android.util.Log;

import d.h.a.c.m.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless listener that logs a failure of the old-token removal in
 * TokenStore.replaceToken.
 */
public final class ReplaceTokenFailLogListener implements f_2 {
    public static final ReplaceTokenFailLogListener INSTANCE = new ReplaceTokenFailLogListener();

    @Override
    public final void c(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.i("firestoreDb", Intrinsics.stringPlus("getFirestoreDbData: Koin Data Failed = ", exception + " "));
    }
}
