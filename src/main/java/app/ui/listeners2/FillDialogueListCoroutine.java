/*
 * Suspend block that appends one unselected Option per dialogue name to the loader's dialogueList,
 * for indexes 0 up to the activity's listLength minus one. It reads the activity through the
 * loader's activity property and throws an uninitialized-property exception if that property is
 * null. It returns the marker string "GotResult" rather than a computed value.
 */
package app.ui.listeners2;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Background step that fills the loader's list with one unselected entry per dialogue name.
 */
@DebugMetadata(c = "com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct$SetListForFullDialogesToCourotine$doInBackground$2", f = "KDialogueListAct.kt", l = {}, m = "invokeSuspend")
public final class FillDialogueListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The loader supplies both the activity the names come from and the list being filled.
    public final KDialogueListAct.ListLoader holder;

    public FillDialogueListCoroutine(KDialogueListAct.ListLoader listLoader, Continuation<? super FillDialogueListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = listLoader;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance bound to the same loader and to the new continuation.
        return (Continuation<Unit>) (Continuation) new FillDialogueListCoroutine(this.holder, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs a new copy straight through. The body never suspends, so the copy's result is
        // dropped and the same marker is returned.
        new FillDialogueListCoroutine(this.holder, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any entries are added.
        ResultKt.throwOnFailure(obj);
        KDialogueListAct kDialogueListAct = this.holder.activity;
        String str = "activity";
        if (kDialogueListAct == null) {
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        int count = kDialogueListAct.listLength;
        // For a listLength of 3, names 0, 1 and 2 are appended, each wrapped in an Option with
        // selected set to false.
        for (int index = 0; index < count; index++) {
            ArrayList<Option> arrayList = this.holder.dialogueList;
            KDialogueListAct dialogueScreen = this.holder.activity;
            if (dialogueScreen != null) {
                arrayList.add(new Option(dialogueScreen.dialogueNames.get(index), false));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        }
        return "GotResult";
    }
}
