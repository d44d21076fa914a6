/*
 * Suspend lambda of three arguments: the first is ignored, the second must be a Throwable, and the
 * third is the continuation the new instance is built with. Because invokeSuspend never suspends,
 * the caller resumes only after the log line and the EventBus post are done, on the same thread.
 */
package app.gallery.model;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import org.greenrobot.eventbus.EventBus;

/**
 * Three-argument handler that logs the throwable it receives and then posts a RefreshEvent with
 * refresh set to true on the default EventBus.
 */
@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel$setFinalImageintoMeme$response$1", f = "KMemeViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadFailureHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Holds the second invoke argument for the instance that invokeSuspend runs on; an instance
    // made through the constructor alone never gets one.
    public Object throwable;

    public UploadFailureHandler(Continuation<? super UploadFailureHandler> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object unused, Object throwable, Object continuation) {
        // Each call builds a fresh instance to hold its throwable, runs invokeSuspend at once and
        // returns Unit.
        UploadFailureHandler failureHandler = new UploadFailureHandler((Continuation) continuation);
        // A second argument that is not a Throwable fails this cast with ClassCastException before
        // anything is logged.
        failureHandler.throwable = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        failureHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this does not throw there; it rethrows only when resumed with a
        // failed Result.
        ResultKt.throwOnFailure(result);
        Log.i("seePercent", "onProgressUpdate: In Response 111 = " + ((Throwable) this.throwable) + " ");
        // The event carries only the refresh flag; the throwable is not passed on.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refresh = true;
        EventBus.getDefault().post(refreshEvent);
        return Unit.INSTANCE;
    }
}
