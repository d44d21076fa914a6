/*
 * Coroutine body that reads the chatgpt_support_languages string array from the scope's host
 * activity and adds one SearchListItem per entry to the scope's search list. invoke and create
 * both build a fresh instance bound to the same scope. invoke then runs invokeSuspend at once and
 * returns "GotResult" rather than a suspension marker. The host activity must be set on the scope
 * first; if it is not, the uninitialized-property exception is caught and only logged.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ajithvgiri.searchdialog.SearchListItem;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suspend body that fills the search list of a {@link SearchCoroutineScope} with the supported chat languages.
 */
@DebugMetadata(
        c = "com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat$Companion$AllLanguagesCoroutine$doInBackground$2",
        f = "ActMainChat.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LanguageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchCoroutineScope activity;

    @Override
    public Object invoke(Object scope, Object completion) {
        new LanguageLoadContinuation(this.activity, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed prior result is rethrown here, outside the try, so the catch below never
        // swallows it.
        ResultKt.throwOnFailure(result);

        try {
            AppCompatActivity hostActivity = this.activity.activity;
            if (hostActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The array is fetched once here for its length and again on each loop pass.
            int languageCount = hostActivity.getResources().getStringArray(R.array.chatgpt_support_languages).length;

            // The index goes in as the item id; a three-entry array adds items 0, 1
            // and 2 in resource order.
            for (int index = 0; index < languageCount; ++index) {
                // The activity is read again on each pass, so a null here stops the loop partway;
                // items already added stay in the list.
                AppCompatActivity currentActivity = this.activity.activity;
                if (currentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                String languageName = currentActivity.getResources().getStringArray(R.array.chatgpt_support_languages)[index];
                SearchListItem languageItem = new SearchListItem(index, languageName);
                this.activity.getSearchListItems().add(languageItem);
            }
        } catch (Exception e) {
            // Any failure, including a missing activity or resource, ends the load with only a log
            // entry, and the method still returns GotResult.
            Log.i("fullQuran", "doInBackground: " + e);
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LanguageLoadContinuation(this.activity, (Continuation) completion);
    }

    public LanguageLoadContinuation(SearchCoroutineScope scope, Continuation<? super LanguageLoadContinuation> completion) {
        // Arity 2 matches the scope and completion arguments of Function2.
        super(2, (Continuation) completion);
        this.activity = scope;
    }
}
