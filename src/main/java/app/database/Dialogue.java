package app.database;

/**
 * One row of the {@code dialoges} table.
 */
public final class Dialogue {
    /**
     * A fresh instance holds empty strings, not null, in every column field.
     */
    public String dialogueKey = "";
    public String fullDialogue = "";
    public String audioUrl = "";
}
