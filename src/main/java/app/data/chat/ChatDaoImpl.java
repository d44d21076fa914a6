/*
 * Implements ChatDao directly against Room's runtime: the constructor prepares one insertion
 * adapter per entity, each insert runs in its own transaction, and each query acquires a pooled
 * statement, reads the cursor column by column into new entity objects and releases both in a
 * finally block. The column names in the SQL, the bind indices and the cursor lookups must agree
 * with each other and with the tables.
 */
package app.data.chat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatDao as room-compiler 2.6.1 writes it for the two entities (kept by hand, like
 * AIRoomDatabase_Impl).
 */
public final class ChatDaoImpl implements ChatDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AIGptModel> __insertionAdapterOfAIGptModel;
    private final EntityInsertionAdapter<CategHisModel> __insertionAdapterOfCategHisModel;

    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each adapter caches its INSERT statement; the bind indices below follow the column list
        // in createQuery, index 1 being the first column.
        this.__insertionAdapterOfAIGptModel = new EntityInsertionAdapter<AIGptModel>(__db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, which SQLite replaces with a new row id
                // when the column is the table's integer primary key; any other id is stored as
                // given. OR ABORT makes a clash on a unique column throw and undoes only this
                // statement, so chatID 7 on an existing row 7 fails.
                return "INSERT OR ABORT INTO `chatgptKHistory` (`chatID`,`isUserText`,`isAIText`,`isAITextAnimateDone`,`userText`,`aiText`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AIGptModel entity) {
                statement.bindLong(1, entity.chatID);
                // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
                statement.bindLong(2, entity.isUser ? 1 : 0);
                statement.bindLong(3, entity.isAi ? 1 : 0);
                statement.bindLong(4, entity.isTyped ? 1 : 0);
                statement.bindString(5, entity.userMessage);
                statement.bindString(6, entity.aiMessage);
            }
        };
        this.__insertionAdapterOfCategHisModel = new EntityInsertionAdapter<CategHisModel>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `categHistory` (`categID`,`isUserText`,`isAIText`,`isAITextAnimateDone`,`userText`,`aiText`,`roleName`,`messageDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, CategHisModel entity) {
                // Same layout as the chat adapter plus roleName and messageDate, bound at 7 and 8
                // in the order of the column list.
                statement.bindLong(1, entity.categID);
                statement.bindLong(2, entity.isUser ? 1 : 0);
                statement.bindLong(3, entity.isAi ? 1 : 0);
                statement.bindLong(4, entity.isTyped ? 1 : 0);
                statement.bindString(5, entity.userMessage);
                statement.bindString(6, entity.aiMessage);
                statement.bindString(7, entity.roleName);
                statement.bindString(8, entity.date);
            }
        };
    }

    @Override
    public void insertAiChat(AIGptModel chat) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back; otherwise endTransaction commits it.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAIGptModel.insert(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCategoryChat(CategHisModel chat) {
        __db.assertNotSuspendingTransaction();
        // Same commit-or-roll-back pattern as insertAiChat.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategHisModel.insert(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<AIGptModel> getAiHistory() {
        // acquire takes the SQL and its count of ? arguments, 0 here, and may hand back a pooled
        // statement, which is why it is released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chatgptKHistory ORDER BY chatID", 0);
        __db.assertNotSuspendingTransaction();
        // false: the cursor is not copied into memory first; null: no cancellation signal.
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once, before the loop; a missing column throws instead
            // of reading the wrong one.
            int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
            int _cursorIndexOfIsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserText");
            int _cursorIndexOfIsAi = CursorUtil.getColumnIndexOrThrow(_cursor, "isAIText");
            int _cursorIndexOfIsTyped = CursorUtil.getColumnIndexOrThrow(_cursor, "isAITextAnimateDone");
            int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userText");
            int _cursorIndexOfAiMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "aiText");
            // Sized from the row count, so an empty table yields an empty list, never null.
            List<AIGptModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AIGptModel _item = new AIGptModel();
                _item.chatID = _cursor.getInt(_cursorIndexOfChatID);
                _item.isUser = _cursor.getInt(_cursorIndexOfIsUser) != 0;
                _item.isAi = _cursor.getInt(_cursorIndexOfIsAi) != 0;
                _item.isTyped = _cursor.getInt(_cursorIndexOfIsTyped) != 0;
                _item.userMessage = _cursor.getString(_cursorIndexOfUserMessage);
                _item.aiMessage = _cursor.getString(_cursorIndexOfAiMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CategHisModel> getCategoryHistory(String roleName) {
        // One ? placeholder, hence the argument count 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categHistory WHERE roleName = ? ORDER BY categID", 1);
        // A null roleName binds SQL NULL; since roleName = NULL is never true, that call returns
        // an empty list, not every row.
        if (roleName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, roleName);
        }
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfCategID = CursorUtil.getColumnIndexOrThrow(_cursor, "categID");
            int _cursorIndexOfIsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserText");
            int _cursorIndexOfIsAi = CursorUtil.getColumnIndexOrThrow(_cursor, "isAIText");
            int _cursorIndexOfIsTyped = CursorUtil.getColumnIndexOrThrow(_cursor, "isAITextAnimateDone");
            int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "userText");
            int _cursorIndexOfAiMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "aiText");
            int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
            List<CategHisModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CategHisModel _item = new CategHisModel();
                _item.categID = _cursor.getInt(_cursorIndexOfCategID);
                _item.isUser = _cursor.getInt(_cursorIndexOfIsUser) != 0;
                _item.isAi = _cursor.getInt(_cursorIndexOfIsAi) != 0;
                _item.isTyped = _cursor.getInt(_cursorIndexOfIsTyped) != 0;
                _item.userMessage = _cursor.getString(_cursorIndexOfUserMessage);
                _item.aiMessage = _cursor.getString(_cursorIndexOfAiMessage);
                _item.roleName = _cursor.getString(_cursorIndexOfRoleName);
                // The messageDate column fills the date field.
                _item.date = _cursor.getString(_cursorIndexOfDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup as getAiHistory.
            _cursor.close();
            _statement.release();
        }
    }
}
