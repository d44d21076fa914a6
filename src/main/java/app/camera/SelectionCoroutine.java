package app.camera;

import android.util.Log;
import android.widget.CheckBox;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import d.l.a.ListUtils;
import h.p.b.Intrinsics;

/**
 * Rebuilds selectedVideos from the selectAll checkbox and marks each video's selected flag to
 * match.
 */
@h.n.i.a.e_2(c = "com.evrozo.faceaianimator.pictalk.sbFrags.KFragDownloads$SelectionCoroutine$doInBackground$2", f = "KFragDownloads.kt", l = {}, m = "invokeSuspend")
public final class SelectionCoroutine extends h.n.i.a.h_2 implements h.p.a.p {
    public final DownloadsFragment.SelectionHolder holder;


    @Override
    public final Object invokeSuspend(Object obj) {
        ListUtils.p0(obj);
        Log.i("BackgroundThread", "onBackgroundThread");

        DownloadsFragment activity = holder.activity;
        // holder.activity is re-read before every use, and a null value throws.
        if (activity == null) {
            Intrinsics.m("activity");
            throw null;
        }

        // Cleared first, so the list holds only this run's result; when unchecked, it stays empty.
        activity.selectedVideos.clear();

        activity = holder.activity;
        if (activity == null) {
            Intrinsics.m("activity");
            throw null;
        }

        if	    (((CheckBox) activity.L0(R.id.selectAll)).isChecked()) {
            DownloadsFragment activity2 = holder.activity;
            if (activity2 == null) {
                Intrinsics.m("activity");
                throw null;
            }
            // size - 1 is the last index. For 3 videos the loop runs 0..2; for an empty list it is
            // -1 and the loop is skipped.
            int size6 = activity2.videos.size() - 1;
            int i77 = 0;
            if (i77 <= size6) {
                int i7 = i77;
                while (true) {
                    int i8 = i7 + 1;
                    activity2 = holder.activity;
                    if (activity2 == null) {
                        Intrinsics.m("activity");
                        throw null;

                    }
                    activity2.videos.get(i7).selected = true;
                    DownloadsFragment activity3 = holder.activity;
                    if (activity3 == null) {
                        Intrinsics.m("activity");
                        throw null;
                    }

                    // Videos are added in list order, so selectedVideos mirrors videos when all
                    // are selected.
                    activity3.selectedVideos.add(activity3.videos.get(i7));
                    if (i8 > size6) {
                        break;
                    } else {
                        i7 = i8;
                    }
                }
            }
        } else {
            DownloadsFragment activity4 = holder.activity;
            if (activity4 == null) {
                Intrinsics.m("activity");
                throw null;
            }
            int size7 = activity4.videos.size() - 1;
            int i9 = 0;
            if (i9 <= size7) {
                while (true) {
                    int i10 = i9 + 1;
                    activity4 = holder.activity;
                    if (activity4 == null) {
                        Intrinsics.m("activity");
                        throw null;
                    }

                    // The unchecked path only clears flags; nothing is added.
                    activity4.videos.get(i9).selected = false;
                    if (i10 > size7) {
                        break;
                    } else {
                        i9 = i10;
                    }
                }
            }
        }
        return "GotResult";
    }

    @Override
    public Object i(Object obj, Object obj2) {
        i.a.b0 scope;
        h.n.d_2 continuation;
        scope = (i.a.b0) obj;
        continuation = (h.n.d_2) obj2;
        // Runs the body at once on a fresh instance, ignoring the scope, and always returns
        // "GotResult".
        new SelectionCoroutine(holder, continuation).invokeSuspend(h.l_2.a);
        return "GotResult";
    }


    public SelectionCoroutine (DownloadsFragment.SelectionHolder holder, h.n.d_2<? super SelectionCoroutine> completion) {
        super(2, (h.n.d_2) completion);
        this.holder = holder;
    }


    @Override
    public final h.n.d_2<h.l_2> create(Object obj, h.n.d_2<?> completion) {
        // Each call returns a new instance that shares the same holder.
        return (h.n.d_2<h.l_2>) (h.n.d_2) new SelectionCoroutine(holder, (h.n.d_2) completion);
    }
}
