/*
 * Runs only when removing the old token fails and writes the exception to the firestoreDb log; its
 * message lacks the "2" of the add step's message, which tells the two failures apart.
 */
package app.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless listener that logs a failure of the old-token removal in
 * TokenStore.replaceToken.
 */
public final class RemoveTokenFailLogListener implements OnFailureListener {
    public static final RemoveTokenFailLogListener INSTANCE = new RemoveTokenFailLogListener();

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.i("firestoreDb", Intrinsics.stringPlus("getFirestoreDbData: Koin Data Failed = ", exception + " "));
    }
}
