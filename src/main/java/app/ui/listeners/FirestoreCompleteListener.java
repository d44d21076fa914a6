/*
 * Stateless completion listener, shared through one static instance, that logs the same info
 * message whether the task succeeded, failed or was cancelled; it never reads the task's result.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class FirestoreCompleteListener implements OnCompleteListener {
    public static final FirestoreCompleteListener INSTANCE = new FirestoreCompleteListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.i("firestoreDb", "getFirestoreDbData: Activity Data Passed ");
    }
}
