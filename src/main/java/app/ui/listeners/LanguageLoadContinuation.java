package app.ui.listeners;

import android.util.Log;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import h.p.b.Intrinsics;

/**
 * Suspend body that fills the search list of a {@link SearchCoroutineScope} with the supported chat languages.
 */
@h.n.i.a.e_2(
        c = "com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat$Companion$AllLanguagesCoroutine$doInBackground$2",
        f = "ActMainChat.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LanguageLoadContinuation extends h.n.i.a.h_2 implements h.p.a.p {
    public final SearchCoroutineScope activity;

    @Override
    public Object i(Object scope, Object completion) {
        new LanguageLoadContinuation(this.activity, (h.n.d_2) completion).invokeSuspend(h.l_2.a);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d.l.a.m_2.p0(result);

        // Any exception, including the throw for a null activity, is logged. The method still
        // returns "GotResult", and items added before the failure remain.
        try {
            c.b.c.o hostActivity = this.activity.activity;
            if (hostActivity == null) {
                Intrinsics.m("activity");
                throw null;
            }
            // The count is read once, while each pass below fetches the array again.
            int languageCount = hostActivity.getResources().getStringArray(R.array.chatgpt_support_languages).length;

            // The index goes in as the first argument to b_2; a three-entry array adds items 0, 1
            // and 2 in resource order.
            for (int index = 0; index < languageCount; ++index) {
                c.b.c.o currentActivity = this.activity.activity;
                if (currentActivity == null) {
                    Intrinsics.m("activity");
                    throw null;
                }
                String languageName = currentActivity.getResources().getStringArray(R.array.chatgpt_support_languages)[index];
                d.c.a.b_2 languageItem = new d.c.a.b_2(index, languageName);
                this.activity.getSearchListItems().add(languageItem);
            }
        } catch (Exception e) {
            Log.i("fullQuran", "doInBackground: " + e);
        }

        return "GotResult";
    }

    @Override
    public final h.n.d_2<h.l_2> create(Object value, h.n.d_2<?> completion) {
        // Each start gets a fresh continuation bound to the same scope.
        return (h.n.d_2<h.l_2>) (h.n.d_2) new LanguageLoadContinuation(this.activity, (h.n.d_2) completion);
    }

    public LanguageLoadContinuation(SearchCoroutineScope scope, h.n.d_2<? super LanguageLoadContinuation> completion) {
        super(2, (h.n.d_2) completion);
        this.activity = scope;
    }
}
