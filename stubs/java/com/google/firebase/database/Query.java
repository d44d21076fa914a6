// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): value listeners on one path of the JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Query {
    final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    Query(String path) {
        this.path = path;
    }

    /** Delivers the value at this path on the main looper, as the SDK does, unless removed first. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        // Runs once per add; Firebase calls again on each later change until the listener is
        // removed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) return;
            JsonElement node;
            try {
                // ${dialogue.audio.server} in the tree is that setting: where the dialogues' audio is served
                node = JsonParser.parseString(Files.readString(
                        Paths.get(System.getProperty("firebase.database.json", "stubs/firebase-database.json")))
                        .replace("${dialogue.audio.server}", System.getProperty("dialogue.audio.server", "http://localhost/")));
            } catch (Exception e) {
                // Firebase waits while offline instead; it calls onCancelled only when the read is
                // refused.
                listener.onCancelled(new DatabaseError("Client is offline: " + e.getMessage()));
                return;
            }
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), node));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
