/*
 * Prepares a Room insertion adapter that writes Dialogue objects into the dialoges table with
 * INSERT OR REPLACE. The adapter's two methods pair up: createQuery supplies four placeholders,
 * and bind fills them from one Dialogue. The id slot is always bound as 0, so SQLite assigns a new
 * row id.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogueDaoImpl implements DialogueDao {
    public final RoomDatabase database;
    /**
     * Holds the SQL text and the binding logic, built against the same database the constructor
     * receives.
     */
    public final EntityInsertionAdapter<Dialogue> insertionAdapter;

    public DialogueDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Dialogue>(database) {
            @Override
            public String createQuery() {
                // nullif turns the bound 0 into NULL, which lets SQLite generate the id for every
                // inserted row.
                return "INSERT OR REPLACE INTO `dialoges` (`id`,`dialogue_key`,`full_dialogue`,`audio_url`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dialogue value) {
                // A null Dialogue throws NullPointerException here, before any parameter is bound.
                Objects.requireNonNull(value);
                // 0 turns into NULL through nullif, so the id is generated
                stmt.bindLong(1, 0);
                // Parameter indexes 2 to 4 follow the column order in the SQL above; each null
                // field is bound as NULL.
                if (value.dialogueKey == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.dialogueKey);
                }

                if (value.fullDialogue == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.fullDialogue);
                }

                if (value.audioUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.audioUrl);
                }

            }
        };
        new AtomicBoolean(false);
    }
}
