// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not usable here and its data lives on an outside service): the database tree is a JSON file shipped in stubs/.
package com.google.firebase.database;

/**
 * The tree is read from the file named by the system property {@code firebase.database.json}
 * (default {@code stubs/firebase-database.json}, relative to the working directory) each time a
 * listener is added, so a test or the start command can point it elsewhere. A missing or
 * unreadable file answers as a database that can't be reached: onCancelled. The text
 * {@code ${dialogue.audio.server}} in the tree stands for the system property of that name
 * (default {@code http://localhost/}): the address of the server that speaks the dialogues.
 */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        // No path check here; Firebase throws DatabaseException for paths containing '.', '#',
        // '$', '[' or ']'.
        return new DatabaseReference(path);
    }
}
