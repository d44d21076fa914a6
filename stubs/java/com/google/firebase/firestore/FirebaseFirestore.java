// Stand-in for Cloud Firestore's FirebaseFirestore (the Firebase backend is not reachable here): a document store kept in memory in this process.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One store per process, like one Firebase project. Documents are maps of field name to value
 * (String, Long, Double, Boolean, List, Map, null); objects are turned into maps on write. The
 * project's backend holds the document purchaseCol/purchaseDoc with an empty allTokens list, as
 * the app expects it to exist before it adds to it.
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Document path ("collection/document") to its fields. */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
        Map<String, Object> purchaseDoc = new LinkedHashMap<>();
        purchaseDoc.put("allTokens", new ArrayList<>());
        documents.put("purchaseCol/purchaseDoc", purchaseDoc);
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
