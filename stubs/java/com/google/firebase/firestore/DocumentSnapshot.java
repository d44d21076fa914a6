// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document of the in-memory store as it was read.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> fields;

    DocumentSnapshot(String path, Map<String, Object> fields) {
        this.path = path;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** Fills a new valueType through its public setters and fields, by property name; null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return fields == null ? null : DocumentMapper.toObject(fields, valueType);
    }
}
