package app.firestore;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;

import d.h.a.c.m.j_2;
import d.h.c.y.l_2;

import app.chat.data.model.ChatTokenUsage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Second half of TokenStore.replaceToken. It holds the store and the token to add after the
 * removal step.
 */
public final class ReplaceTokenSuccessListener implements d.h.a.c.m.e_2 {
    public final ChatTokenUsage newToken;
    public final TokenStore tokenStore;

    // Runs once removing the old token has completed, whatever its outcome
    @Override
    public final void a(j_2 task) {
        TokenStore tokenStore = this.tokenStore;
        ChatTokenUsage chatTokenUsage = this.newToken;
        Intrinsics.checkNotNullParameter(tokenStore, "this$0");
        Intrinsics.checkNotNullParameter(chatTokenUsage, "$newToken");
        Intrinsics.checkNotNullParameter(task, "it");
        // The path and field must match those in replaceToken, or the new token lands in a
        // different list.
        FirebaseFirestore firebaseFirestore = tokenStore.firestore;
        // With no Firestore instance nothing is written, but the log line below still runs.
        if (firebaseFirestore != null) {
            j_2 j2 = firebaseFirestore.a("purchaseCol").a("purchaseDoc").b("allTokens", new l_2.b_2(Arrays.asList(new Object[]{chatTokenUsage})));
            // The outcome of the add is only logged. Nothing is retried or reported back to the
            // caller.
            j2.b(KoinPassLogListener.INSTANCE);
            j2.d(KoinFailLogListener.INSTANCE);
        }
        Log.i("firestoreDb", "getFirestoreDbData: Koin Data Passed ");
    }

    public ReplaceTokenSuccessListener(TokenStore tokenStore, ChatTokenUsage chatTokenUsage) {
        this.tokenStore = tokenStore;
        this.newToken = chatTokenUsage;
    }
}
