// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): one node of the JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node;
    }

    /** Children in the database's key order: integer keys first, by value, then the others by name. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        children.sort((a, b) -> {
            Long x = integerKey(a.key), y = integerKey(b.key);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null || y != null) return x != null ? -1 : 1;
            return a.key.compareTo(b.key);
        });
        return children;
    }

    public DataSnapshot child(String path) {
        JsonElement child = node;
        for (String key : path.split("/")) {
            child = child != null && child.isJsonObject() ? child.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), child);
    }

    /** The node as the given class; null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        if (node == null || node.isJsonNull()) return null;
        // Gson sets fields directly; Firebase's mapper uses setters or public fields and honours
        // @PropertyName.
        return new Gson().fromJson(node, valueType);
    }

    private static Long integerKey(String key) {
        try {
            // Any long counts here; Firebase orders numerically only keys that parse as 32-bit
            // integers.
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
