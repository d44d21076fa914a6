/*
 * Runs after the old-token removal and appends newToken to the allTokens array of
 * purchaseCol/purchaseDoc with arrayUnion, which adds an element only if no equal element is
 * already there. It ignores the removal's result, so the add is attempted whether or not the
 * removal succeeded.
 */
package app.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;


import app.chat.model.ChatTokenUsage;

import kotlin.jvm.internal.Intrinsics;


/**
 * Second half of TokenStore.replaceToken. It holds the store and the token to add after the
 * removal step.
 */
public final class AddNewTokenListener implements OnCompleteListener {
    /**
     * Written as a map of its fields; arrayUnion treats it as already present only if every field
     * equals an existing element, so a balance that differs in any field is added as a new
     * element.
     */
    public final ChatTokenUsage newToken;
    public final TokenStore tokenStore;

    // Runs once removing the old token has completed, whatever its outcome
    @Override
    public final void onComplete(Task task) {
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
            Task addTokenTask = firebaseFirestore.collection("purchaseCol").document("purchaseDoc").update("allTokens", FieldValue.arrayUnion(chatTokenUsage));
            // The outcome of the add is only logged. Nothing is retried or reported back to the
            // caller.
            addTokenTask.addOnCompleteListener(AddTokenCompleteLogListener.INSTANCE);
            addTokenTask.addOnFailureListener(AddTokenFailLogListener.INSTANCE);
        }
        Log.i("firestoreDb", "getFirestoreDbData: Koin Data Passed ");
    }

    public AddNewTokenListener(TokenStore tokenStore, ChatTokenUsage chatTokenUsage) {
        this.tokenStore = tokenStore;
        this.newToken = chatTokenUsage;
    }
}
