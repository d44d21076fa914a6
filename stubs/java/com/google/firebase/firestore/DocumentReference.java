// Stand-in for Cloud Firestore's DocumentReference: reads and updates one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each call runs against the store at once and hands back a finished Task, so the listeners the
 * caller adds run on the main thread afterwards, as with the real client.
 */
public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            Map<String, Object> fields = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(path, fields == null ? null : DocumentMapper.copy(fields)));
        }
    }

    /** Like the real update: fails when the document does not exist; FieldValue entries are applied to the stored value. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        synchronized (firestore.documents) {
            Map<String, Object> fields = firestore.documents.get(path);
            if (fields == null) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put(field, value);
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                changes.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
            }
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                Object newValue = change.getValue();
                fields.put(change.getKey(), newValue instanceof FieldValue
                        ? ((FieldValue) newValue).applyTo(fields.get(change.getKey()))
                        : DocumentMapper.toStored(newValue));
            }
            return Tasks.forResult(null);
        }
    }
}
