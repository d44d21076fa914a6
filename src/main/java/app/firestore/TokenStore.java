package app.firestore;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;

import app.helpers.a;
import d.h.a.c.m.j_2;
import d.h.a.c.m.k0;
import d.h.c.y.l_2;

import app.chat.data.model.ChatTokenUsage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Keeps the purchase token list in purchaseCol/purchaseDoc, field allTokens.
 */
public final class TokenStore {
    public FirebaseFirestore firestore;

    // Removes the old token from the stored list; the new one is added once that completes
    public final void replaceToken(ChatTokenUsage oldToken, ChatTokenUsage newToken) {
        Intrinsics.checkNotNullParameter(oldToken, "oldToken");
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        try {
            FirebaseFirestore firebaseFirestore = this.firestore;
            // A null instance makes the whole call a silent no-op.
            if (firebaseFirestore != null) {
                j_2 j2 = firebaseFirestore.a("purchaseCol").a("purchaseDoc").b("allTokens", new l_2.a(Arrays.asList(new Object[]{oldToken})));
                // The new token is added only from this listener, so the add always starts after
                // the removal has finished.
                j2.b(new ReplaceTokenSuccessListener(this, newToken));
                ReplaceTokenFailLogListener replaceTokenFailLogListener = ReplaceTokenFailLogListener.INSTANCE;
                k0 k0Var = (k0) j2;
                // Asynchronous failures of the removal are only logged.
                k0Var.e(d.h.a.c.m.l_2.a, replaceTokenFailLogListener);
            }
        } catch (Exception e) {
            // Only synchronous exceptions reach here. They are logged under the "firestoreDb" tag.
            a.K("getFirestoreDbData: Koin Data Error = ", e, ' ', "firestoreDb");
        }
    }

    public TokenStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.firestore = FirebaseFirestore.b();
    }
}
