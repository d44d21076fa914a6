/*
 * Coroutine scope that carries a chat activity together with a Firestore document task, so a
 * coroutine launched in it can reach both. Everything launched in it runs on the main dispatcher.
 * Static getters hand the task and the weak activity reference to code outside the class.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ChatTaskScope implements CoroutineScope {
    public Task<DocumentSnapshot> task;
    public WeakReference<ActMainChat> activityRef;
    public ActMainChat activity;

    public ChatTaskScope(ActMainChat context, Task<DocumentSnapshot> task) {
        // Both arguments must be non-null; a null one makes the Kotlin check throw before any
        // field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
        WeakReference<ActMainChat> weakReference = new WeakReference<>(context);
        this.activityRef = weakReference;
        // The reference was created from a non-null context one line above, so get() returns that
        // context here and the not-null check passes.
        ActMainChat actMainChat = weakReference.get();
        Intrinsics.checkNotNull(actMainChat);
        Intrinsics.checkNotNullExpressionValue(actMainChat, "activityReference.get()!!");
        this.activity = actMainChat;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain();
    }

    public static final WeakReference<ActMainChat> getActivityRef(ChatTaskScope scope) {
        return scope.activityRef;
    }

    public static final Task<DocumentSnapshot> getTask(ChatTaskScope scope) {
        return scope.task;
    }
}
