/*
 * Completion listener for the purchase document fetch that replaces any running chat job with a
 * new coroutine. It wraps the activity and the completed task in a ChatTaskScope, launches
 * FirestoreDataCoroutine there, and stores the job in the static ActMainChat.chatJob so the next
 * call can cancel it.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class PurchaseTaskListener implements OnCompleteListener<DocumentSnapshot> {
    public final ActMainChat chat;

    public PurchaseTaskListener(ActMainChat chat) {
        this.chat = chat;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Job runningJob = ActMainChat.chatJob;
        // A still running load is cancelled before a new one starts
        if (runningJob != null && runningJob.isActive()) {
            Job currentJob = ActMainChat.chatJob;
            if (currentJob != null) {
                JobKt.cancel(currentJob, "firestoreCancel", null);
            }
        }
        ChatTaskScope chatTaskScope = new ChatTaskScope(this.chat, task);
        // EmptyCoroutineContext adds nothing, so the coroutine keeps the scope's main dispatcher;
        // CoroutineStart.DEFAULT schedules it right away.
        ActMainChat.chatJob = BuildersKt.launch(chatTaskScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new FirestoreDataCoroutine(chatTaskScope).execute(continuation));
    }
}
