/*
 * Runs only when the add write fails, alongside the completion logger; it writes the exception's
 * text plus a trailing space to the firestoreDb log and returns, so the failure goes no further.
 */
package app.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless listener. It only logs the exception, tagged "2" for the add step in
 * AddNewTokenListener.
 */
public final class AddTokenFailLogListener implements OnFailureListener {
    public static final AddTokenFailLogListener INSTANCE = new AddTokenFailLogListener();

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "it");
        Log.i("firestoreDb", Intrinsics.stringPlus("getFirestoreDbData: Koin Data Failed 2 = ", exception + " "));
    }
}
