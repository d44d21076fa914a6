package app.database;

import c.a0.a.f_2;
import c.y.e_2;
import c.y.i_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binds Dialogue fields into the insert statement for the dialoges table.
 */
public final class DialogueDaoImpl implements DialogueDao {
    public final i_2 database;
    public final e_2<Dialogue> insertionAdapter;

    public DialogueDaoImpl(i_2 database) {
        this.database = database;
        this.insertionAdapter = new e_2<Dialogue>(database) {
            @Override
            public String c() {
                // With OR REPLACE, a row that collides with an existing unique value replaces it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `dialoges` (`id`,`dialogue_key`,`full_dialogue`,`audio_url`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(f_2 stmt, Dialogue value) {
                Objects.requireNonNull(value);
                // 0 turns into NULL through nullif, so the id is generated
                stmt.X(1, 0);
                // Parameter indexes 2 to 4 follow the column order in the SQL above; each null
                // field takes the C0 branch instead of q.
                if (value.dialogueKey == null) {
                    stmt.C0(2);
                } else {
                    stmt.q(2, value.dialogueKey);
                }

                if (value.fullDialogue == null) {
                    stmt.C0(3);
                } else {
                    stmt.q(3, value.fullDialogue);
                }

                if (value.audioUrl == null) {
                    stmt.C0(4);
                } else {
                    stmt.q(4, value.audioUrl);
                }

            }
        };
        new AtomicBoolean(false);
    }
}
