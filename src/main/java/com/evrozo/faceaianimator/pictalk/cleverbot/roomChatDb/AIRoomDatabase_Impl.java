/*
 * Backs the abstract database with Room's open helper. A delegate at version 2 creates both chat
 * tables on a fresh file, drops FTS sync triggers before migrations, and checks each table's
 * columns and index afterwards. On open, it stores the database and starts invalidation tracking.
 * The invalidation tracker watches both tables, clearAllTables empties both in one transaction,
 * and chatDao lazily builds one ChatDaoImpl that all callers share.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.chat.ChatDao;
import app.data.chat.ChatDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AIRoomDatabase_Impl extends AIRoomDatabase {

    public volatile ChatDao chatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 is the schema version; the two hash strings after the delegate are compared with
        // the identity stored in room_master_table when the file is opened.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this only for a destructive rebuild and then recreates the tables
                // through createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chatgptKHistory`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `categHistory`");
                List<? extends RoomDatabase.Callback> list = AIRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AIRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = AIRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AIRoomDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database must be stored and the invalidation tracker set up before any
                // onOpen callback runs, so that queries a callback issues are already tracked.
                AIRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AIRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = AIRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AIRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every statement uses IF NOT EXISTS, so running this against a file that already
                // holds a table leaves that table as it is.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chatgptKHistory` (`chatID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUserText` INTEGER NOT NULL, `isAIText` INTEGER NOT NULL, `isAITextAnimateDone` INTEGER NOT NULL, `userText` TEXT NOT NULL, `aiText` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_chatgptKHistory_chatID` ON `chatgptKHistory` (`chatID`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `categHistory` (`categID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUserText` INTEGER NOT NULL, `isAIText` INTEGER NOT NULL, `isAITextAnimateDone` INTEGER NOT NULL, `userText` TEXT NOT NULL, `aiText` TEXT NOT NULL, `roleName` TEXT NOT NULL, `messageDate` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity row that the open helper compares with the expected hash on
                // each open; on a mismatch, Room refuses the file.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd88637f62c87fb062727ef59cf3ff963')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives the name, declared type, not-null flag, primary-key position
                // (1 for the ID, 0 otherwise), default value and origin; TableInfo.equals compares
                // these with what the live table reports.
                HashMap _columnsChatgptKHistory = new HashMap(6);
                _columnsChatgptKHistory.put("chatID", new TableInfo.Column("chatID", "INTEGER", true, 1, null, 1));
                _columnsChatgptKHistory.put("isUserText", new TableInfo.Column("isUserText", "INTEGER", true, 0, null, 1));
                _columnsChatgptKHistory.put("isAIText", new TableInfo.Column("isAIText", "INTEGER", true, 0, null, 1));
                _columnsChatgptKHistory.put("isAITextAnimateDone", new TableInfo.Column("isAITextAnimateDone", "INTEGER", true, 0, null, 1));
                _columnsChatgptKHistory.put("userText", new TableInfo.Column("userText", "TEXT", true, 0, null, 1));
                _columnsChatgptKHistory.put("aiText", new TableInfo.Column("aiText", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysChatgptKHistory = new HashSet(0);
                HashSet _indicesChatgptKHistory = new HashSet(1);
                _indicesChatgptKHistory.add(new TableInfo.Index("index_chatgptKHistory_chatID", false, Arrays.asList("chatID")));
                TableInfo _infoChatgptKHistory = new TableInfo("chatgptKHistory", _columnsChatgptKHistory, _foreignKeysChatgptKHistory, _indicesChatgptKHistory);
                TableInfo _existingChatgptKHistory = TableInfo.read(supportSQLiteDatabase, "chatgptKHistory");
                // The first mismatch ends the check. For example, a chatgptKHistory without its
                // chatID index yields false with the expected and found descriptions, and
                // categHistory is then never read.
                if (!_infoChatgptKHistory.equals(_existingChatgptKHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatgptKHistory(com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel).\n Expected:\n" + _infoChatgptKHistory + "\n Found:\n" + _existingChatgptKHistory);
                }
                HashMap _columnsCategHistory = new HashMap(8);
                _columnsCategHistory.put("categID", new TableInfo.Column("categID", "INTEGER", true, 1, null, 1));
                _columnsCategHistory.put("isUserText", new TableInfo.Column("isUserText", "INTEGER", true, 0, null, 1));
                _columnsCategHistory.put("isAIText", new TableInfo.Column("isAIText", "INTEGER", true, 0, null, 1));
                _columnsCategHistory.put("isAITextAnimateDone", new TableInfo.Column("isAITextAnimateDone", "INTEGER", true, 0, null, 1));
                _columnsCategHistory.put("userText", new TableInfo.Column("userText", "TEXT", true, 0, null, 1));
                _columnsCategHistory.put("aiText", new TableInfo.Column("aiText", "TEXT", true, 0, null, 1));
                _columnsCategHistory.put("roleName", new TableInfo.Column("roleName", "TEXT", true, 0, null, 1));
                _columnsCategHistory.put("messageDate", new TableInfo.Column("messageDate", "TEXT", true, 0, null, 1));
                // categHistory is expected to have no foreign keys and no indices, so an extra
                // index on the live table also fails the check.
                TableInfo _infoCategHistory = new TableInfo("categHistory", _columnsCategHistory, new HashSet(0), new HashSet(0));
                TableInfo _existingCategHistory = TableInfo.read(supportSQLiteDatabase, "categHistory");
                // A file that lacks messageDate reads back seven columns against the eight
                // expected, so equals fails and the message below lists both shapes.
                if (_infoCategHistory.equals(_existingCategHistory)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "categHistory(com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel).\n Expected:\n" + _infoCategHistory + "\n Found:\n" + _existingCategHistory);
            }
        }, "d88637f62c87fb062727ef59cf3ff963", "1c05c158f0f065880099a185582224dd");
        // Without a context the helper configuration cannot be built, so a missing one ends in
        // IllegalArgumentException instead of a database.
        Context context = databaseConfiguration.context;
        if (context != null) {
            // The RoomOpenHelper is passed as the SQLite callback, so create, upgrade and open
            // events all reach the delegate above.
            SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
            return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // ChatDao is listed with an empty list, meaning Room must supply no type converters for
        // it.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ChatDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These table names must match the DDL above; the empty maps mean that no shadow tables
        // and no views are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "chatgptKHistory", "categHistory");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either fails, setTransactionSuccessful is
            // skipped, and endTransaction in the finally block rolls both back.
            super.beginTransaction();
            // DELETE keeps SQLite's AUTOINCREMENT counter, so after clearing a table whose highest
            // chatID was 57, the next row still gets 58.
            db.execSQL("DELETE FROM `chatgptKHistory`");
            db.execSQL("DELETE FROM `categHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ChatDao chatDao() {
        ChatDao result;
        // Once the DAO exists, this path skips the lock. The volatile field makes a fully built
        // instance visible. The second null check inside synchronized stops two threads that both
        // passed the first check from each building one.
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatDaoImpl(this);
            }
            result = this.chatDao;
        }
        return result;
    }
}
