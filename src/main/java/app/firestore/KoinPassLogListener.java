package app.firestore;

import android.util.Log;

import d.h.a.c.m.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless listener attached to the add write in ReplaceTokenSuccessListener. It logs and
 * ignores the task.
 */
public final class KoinPassLogListener implements d.h.a.c.m.e_2 {
    public static final KoinPassLogListener INSTANCE = new KoinPassLogListener();

    @Override
    public final void a(j_2 task) {
        Intrinsics.checkNotNullParameter(task, "it");
        Log.i("firestoreDb", "getFirestoreDbData: Koin Data Passed 2 ");
    }
}
