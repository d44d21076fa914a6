/*
 * Applies the downloads screen's select-all checkbox to its video list. When checked, every video
 * is flagged selected and added to selectedVideos; when unchecked, every flag is cleared and
 * selectedVideos is left empty. The body has no suspension points, so invoke runs it to completion
 * at once on the calling thread and returns "GotResult".
 */
package app.ui.listeners2;

import android.util.Log;
import android.widget.CheckBox;


import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct$SelectionCoroutine$doInBackground$2", f = "KDownlaodsAct.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final KDownlaodsAct.SelectionCoroutine selectionCoroutine;

    // Arity 2 matches Function2: a CoroutineScope and a continuation.
    public SelectAllCoroutine(KDownlaodsAct.SelectionCoroutine selectionCoroutine, Continuation<? super SelectAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.selectionCoroutine = selectionCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance sharing the same SelectionCoroutine.
        return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.selectionCoroutine, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // The new instance's result is discarded; the fixed string is returned instead.
        new SelectAllCoroutine(this.selectionCoroutine, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if a failed Result is passed in; Unit passes through.
        ResultKt.throwOnFailure(obj);
        Log.i("BackgroundThread", "onBackgroundThread");
        KDownlaodsAct kDownlaodsAct = this.selectionCoroutine.activity;
        // Clearing first means a repeated run never adds a video twice.
        kDownlaodsAct.selectedVideos.clear();
        KDownlaodsAct kDownlaodsAct2 = this.selectionCoroutine.activity;
        // The checkbox state is read when the body runs, not when the coroutine was created.
        if (((CheckBox) kDownlaodsAct2.findViewCached(R.id.selectAll)).isChecked()) {
            KDownlaodsAct kDownlaodsAct3 = this.selectionCoroutine.activity;
            int size = kDownlaodsAct3.videosList.size();
            for (int i = 0; i < size; i++) {
                KDownlaodsAct kDownlaodsAct4 = this.selectionCoroutine.activity;
                kDownlaodsAct4.videosList.get(i).selected = true;
                KDownlaodsAct kDownlaodsAct5 = this.selectionCoroutine.activity;
                kDownlaodsAct5.selectedVideos.add(kDownlaodsAct5.videosList.get(i));
            }
        } else {
            KDownlaodsAct kDownlaodsAct6 = this.selectionCoroutine.activity;
            int size2 = kDownlaodsAct6.videosList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                KDownlaodsAct kDownlaodsAct7 = this.selectionCoroutine.activity;
                kDownlaodsAct7.videosList.get(i2).selected = false;
            }
        }
        return "GotResult";
    }
}
