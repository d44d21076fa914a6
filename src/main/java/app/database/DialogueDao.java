/*
 * Declares no methods; DialogueDaoImpl implements it for the dialoges table.
 */
package app.database;

public interface DialogueDao {

}
