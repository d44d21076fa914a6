/*
 * Replaces one ChatTokenUsage entry with another in the "allTokens" array field of the single
 * Firestore document purchaseCol/purchaseDoc. The constructor takes the default FirebaseFirestore
 * instance. replaceToken sends an arrayRemove update for the old token and chains
 * AddNewTokenListener to run when that update completes. Exceptions thrown while building the
 * request are logged, not rethrown.
 */
package app.firestore;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FieldValue;

import app.helpers.CommonHelpers;

import app.chat.model.ChatTokenUsage;

import kotlin.jvm.internal.Intrinsics;


public final class TokenStore {
    public FirebaseFirestore firestore;

    // Removes the old token from the stored list; the new one is added once that completes
    public final void replaceToken(ChatTokenUsage oldToken, ChatTokenUsage newToken) {
        Intrinsics.checkNotNullParameter(oldToken, "oldToken");
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        try {
            FirebaseFirestore firebaseFirestore = this.firestore;
            if (firebaseFirestore != null) {
                Task removeTokenTask = firebaseFirestore.collection("purchaseCol").document("purchaseDoc").update("allTokens", FieldValue.arrayRemove(oldToken));
                // A complete listener fires after success and after failure alike, so any check on
                // the removal's outcome belongs to AddNewTokenListener.
                removeTokenTask.addOnCompleteListener(new AddNewTokenListener(this, newToken));
                RemoveTokenFailLogListener removeTokenFailLogListener = RemoveTokenFailLogListener.INSTANCE;
                removeTokenTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, removeTokenFailLogListener);
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("getFirestoreDbData: Koin Data Error = ", e, ' ', "firestoreDb");
        }
    }

    public TokenStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.firestore = FirebaseFirestore.getInstance();
    }
}
