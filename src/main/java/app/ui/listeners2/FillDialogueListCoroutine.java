package app.ui.listeners2;

import app.gallery.model.Option;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import h.p.b.Intrinsics;

import java.util.ArrayList;

/**
 * Background step that fills the loader's list with one unselected entry per dialogue name.
 */
@h.n.i.a.e_2(c = "com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct$SetListForFullDialogesToCourotine$doInBackground$2", f = "KDialogueListAct.kt", l = {}, m = "invokeSuspend")
public final class FillDialogueListCoroutine extends h.n.i.a.h_2 implements h.p.a.p {
    public final KDialogueListAct.ListLoader holder;

    public FillDialogueListCoroutine(KDialogueListAct.ListLoader listLoader, h.n.d_2<? super FillDialogueListCoroutine> continuation) {
        super(2, (h.n.d_2) continuation);
        this.holder = listLoader;
    }

    @Override
    public final h.n.d_2<h.l_2> create(Object obj, h.n.d_2<?> continuation) {
        // Each run gets a new instance that carries over only the holder.
        return (h.n.d_2<h.l_2>) (h.n.d_2) new FillDialogueListCoroutine(this.holder, (h.n.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {
        i.a.b0 scope = (i.a.b0) obj;
        h.n.d_2 continuation = (h.n.d_2) obj2;
        // The body runs on a new instance and finishes before returning, so this call never
        // suspends.
        new FillDialogueListCoroutine(this.holder, continuation).invokeSuspend(h.l_2.a);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.l.a.m_2.p0(obj);
        KDialogueListAct kDialogueListAct = this.holder.activity;
        String str = "activity";
        // A missing activity ends the run with an exception before any entry is added.
        if (kDialogueListAct == null) {
            Intrinsics.m(str);
            throw null;
        }
        int count = kDialogueListAct.listLength;
        // Entries are appended to whatever the list already holds. listLength must not exceed the
        // size of dialogueNames, or get throws.
        for (int index = 0; index < count; index++) {
            ArrayList<Option> arrayList = this.holder.dialogueList;
            KDialogueListAct kDialogueListAct2 = this.holder.activity;
            if (kDialogueListAct2 != null) {
                arrayList.add(new Option(kDialogueListAct2.dialogueNames.get(index), false));
            } else {
                Intrinsics.m(str);
                throw null;
            }
        }
        return "GotResult";
    }
}
