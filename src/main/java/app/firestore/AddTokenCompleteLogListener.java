/*
 * Logs one fixed info line under the tag firestoreDb whenever the arrayUnion write finishes,
 * whether it succeeded or failed; it neither reads the task's result nor rethrows its exception.
 */
package app.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless listener attached to the add write in AddNewTokenListener. It logs and
 * ignores the task.
 */
public final class AddTokenCompleteLogListener implements OnCompleteListener {
    public static final AddTokenCompleteLogListener INSTANCE = new AddTokenCompleteLogListener();

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.i("firestoreDb", "getFirestoreDbData: Koin Data Passed 2 ");
    }
}
