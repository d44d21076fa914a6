/*
 * Coroutine body used by DownloadsFragment to delete the fragment's pending URIs and then have the
 * media scanner rescan the deleted file's path. When the scan finishes, an
 * UpdateEmptyStateListener is called with the fragment and the list binding. create and invoke
 * each build a new instance that carries the same fragment and binding, so every run starts from a
 * fresh body.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.databinding.DownloadsListBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.evrozo.faceaianimator.pictalk.sbFrags.KFragDownloads$onViewCreated$1$3$1",
        f = "KFragDownloads.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DownloadsFragment fragment;
    public final DownloadsListBinding binding;

    public MediaScanCoroutine(DownloadsFragment fragment, DownloadsListBinding binding, Continuation<? super MediaScanCoroutine> continuation) {
        // The arity 2 matches the two-argument Function2 shape of scope plus continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion continuation is passed to the new
        // instance.
        return (Continuation<Unit>) (Continuation) (new MediaScanCoroutine(this.fragment, this.binding, (Continuation) completion));
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return (new MediaScanCoroutine(this.fragment, this.binding, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // If the resumed value holds a failure, it is rethrown here before any deletion.
        kotlin.ResultKt.throwOnFailure(value);
        DownloadsFragment downloadsFragment = this.fragment;
        ArrayList<Uri> pendingUris = downloadsFragment.pendingUris;
        // With no pending URIs the body ends at once: nothing is deleted, no flag is set and no
        // scan is made.
        if (pendingUris == null) {
            return Unit.INSTANCE;
        } else {
            downloadsFragment.deleteUris(pendingUris);
            downloadsFragment = this.fragment;
            // hasDeleted is set only after deleteUris returns.
            downloadsFragment.hasDeleted = true;
            FragmentActivity activity = this.fragment.getActivity();
            // Only deletedFilePath is scanned. A null MIME array lets the scanner work out the
            // type from the file extension.
            String[] paths = new String[]{this.fragment.deletedFilePath};
            DownloadsFragment owner = this.fragment;
            MediaScannerConnection.scanFile(activity, paths, (String[])null, (MediaScannerConnection.OnScanCompletedListener)(new UpdateEmptyStateListener(owner, this.binding)));
            return Unit.INSTANCE;
        }
    }
}
