/*
 * Stateless failure callback that logs any task exception under the tag "firestoreDb". Since it
 * keeps no state, the single shared INSTANCE can serve every task.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFailureLogger implements OnFailureListener {
    public static final FirestoreFailureLogger INSTANCE = new FirestoreFailureLogger();

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        Log.i("firestoreDb", "getFirestoreDbData: Data Failed = " + exc + " ");
    }
}
