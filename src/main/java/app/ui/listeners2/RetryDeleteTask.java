/*
 * Suspend lambda run from KDownlaodsAct. It deletes the video at the activity's pendingUri, sets
 * deleted, and asks the media scanner to rescan currentPath. invoke and create each build a fresh
 * instance bound to the same activity and the given continuation. invokeSuspend does all the work
 * in one step, with no suspension point.
 */
package app.ui.listeners2;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct$onCreate$2$1", f = "KDownlaodsAct.kt", l = {}, m = "invokeSuspend")
public final class RetryDeleteTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final KDownlaodsAct activity;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new RetryDeleteTask(this.activity, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RetryDeleteTask(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        KDownlaodsAct downloadsScreen = this.activity;
        Uri uri = downloadsScreen.pendingUri;
        // With no pending Uri, the task ends without deleting, setting deleted or scanning.
        if (uri == null) {
            return Unit.INSTANCE;
        }
        downloadsScreen.deleteVideo(uri);
        this.activity.deleted = true;
        // The scan is given currentPath, not pendingUri. Passing null MIME types lets the scanner
        // infer the type from the file.
        MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.currentPath}, null, NoOpScanCompletedListener.INSTANCE);
        return Unit.INSTANCE;
    }

    public RetryDeleteTask(KDownlaodsAct activity, Continuation continuation) {
        // The arity 2 matches Function2's two parameters: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }
}
