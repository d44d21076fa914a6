/*
 * A SuspendLambda whose body applies the selectAll checkbox to every downloaded video of the
 * fragment reached through holder.activity. invokeSuspend empties selectedVideos, reads the
 * checkbox, and then loops by index over videos. On the checked path, each VideoFile gets selected
 * = true and is appended. On the other path, each gets selected = false. The body never suspends
 * and always finishes with the string GotResult.
 */
package app.camera;

import android.util.Log;
import android.widget.CheckBox;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds selectedVideos from the selectAll checkbox and marks each video's selected flag to
 * match.
 */
@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbFrags.KFragDownloads$SelectionCoroutine$doInBackground$2", f = "KFragDownloads.kt", l = {}, m = "invokeSuspend")
public final class FragmentSelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This SelectionCoroutine's activity field names the fragment. Every instance made from this
    // one shares it.
    public final DownloadsFragment.SelectionCoroutine holder;


    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure, before any list is touched.
        ResultKt.throwOnFailure(obj);
        Log.i("BackgroundThread", "onBackgroundThread");

        DownloadsFragment activity = holder.activity;
        // holder.activity is re-read before every use, and a null value throws.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // Cleared first, so the list holds only this run's result; when unchecked, it stays empty.
        activity.selectedVideos.clear();

        activity = holder.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        // The checkbox is found through the fragment's view cache. Its state is read once per run,
        // here, and the whole walk follows that one reading.
        if	    (((CheckBox) activity.findCachedViewById(R.id.selectAll)).isChecked()) {
            DownloadsFragment activity2 = holder.activity;
            if (activity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // size - 1 is the last index. For 3 videos the loop runs 0..2; for an empty list it is
            // -1 and the loop is skipped.
            int lastIndex = activity2.videos.size() - 1;
            int startIndex = 0;
            if (startIndex <= lastIndex) {
                int i7 = startIndex;
                while (true) {
                    // i8, the next index, is computed first so the exit test after the body can
                    // compare it with lastIndex. With 3 videos, the loop exits after i7 = 2.
                    int i8 = i7 + 1;
                    activity2 = holder.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;

                    }
                    activity2.videos.get(i7).selected = true;
                    DownloadsFragment downloadsFragment = holder.activity;
                    if (downloadsFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    // Videos are added in list order, so selectedVideos mirrors videos when all
                    // are selected.
                    downloadsFragment.selectedVideos.add(downloadsFragment.videos.get(i7));
                    if (i8 > lastIndex) {
                        break;
                    } else {
                        i7 = i8;
                    }
                }
            }
        } else {
            DownloadsFragment downloadsFragment = holder.activity;
            if (downloadsFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This is fixed before the loop, so the walk covers the size read at this point.
            int lastIndex = downloadsFragment.videos.size() - 1;
            int i9 = 0;
            if (i9 <= lastIndex) {
                while (true) {
                    int i10 = i9 + 1;
                    downloadsFragment = holder.activity;
                    if (downloadsFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    // The unchecked path only clears flags; nothing is added.
                    downloadsFragment.videos.get(i9).selected = false;
                    if (i10 > lastIndex) {
                        break;
                    } else {
                        i9 = i10;
                    }
                }
            }
        }
        // The caller receives this string as the coroutine's result.
        return "GotResult";
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs the body at once on a fresh instance, ignoring the scope, and always returns
        // "GotResult".
        new FragmentSelectAllCoroutine(holder, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }


    public FragmentSelectAllCoroutine (DownloadsFragment.SelectionCoroutine holder, Continuation<? super FragmentSelectAllCoroutine> completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) completion);
        this.holder = holder;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call returns a new instance that shares the same holder.
        return (Continuation<Unit>) (Continuation) new FragmentSelectAllCoroutine(holder, (Continuation) completion);
    }
}
