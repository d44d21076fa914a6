/*
 * Room's generated implementation of KhRoomDb. createOpenHelper gives the SQLite helper a delegate
 * that creates, validates and drops the dialoges table and records the schema identity. onOpen
 * wires up the invalidation tracker and the registered callbacks. The DAO is built on first
 * request and shared after that.
 */
package com.evrozo.faceaianimator.pictalk.RoomDatabase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DialogueDao;
import app.database.DialogueDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Schema version 1: the dialoges table of Dialogue rows (id generated).
 */
public final class KhRoomDb_Impl extends KhRoomDb {

    /**
     * volatile so that the double-checked creation in dialogueDao publishes a fully built DAO to
     * other threads.
     */
    public volatile DialogueDao dialogueDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Any change to the CREATE statement below needs a new version, or stored databases fail
        // validation (the builder falls back to recreating them).
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            // Room calls this when it has to recreate the database, so every table the schema
            // creates must be dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dialoges`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs once, when the file is first created after createAllTables; each registered
                // Callback is then told, in list order.
                List<? extends RoomDatabase.Callback> list = KhRoomDb_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is stored before the tracker is initialised, because the tracker works
                // on the open database.
                KhRoomDb_Impl.this.mDatabase = supportSQLiteDatabase;
                KhRoomDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = KhRoomDb_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // id is an autoincrement integer key; the three TEXT columns allow null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dialoges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dialogue_key` TEXT, `full_dialogue` TEXT, `audio_url` TEXT)");
                // The master table keeps the schema hash row, which RoomOpenHelper compares with
                // the hash passed below on later opens.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ded99ccdd0b736d0192af1dfe6f8fb10')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Any FTS sync triggers are removed before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sized for the four columns.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                // INTEGER, not null, primary key position 1. The other columns use 0, meaning they
                // are not part of the key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("dialogue_key", new TableInfo.Column("dialogue_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("full_dialogue", new TableInfo.Column("full_dialogue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty sets mean the stored table must have no foreign keys and no indices
                // either, or validation fails.
                TableInfo expected = new TableInfo("dialoges", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "dialoges");
                // A mismatch returns false with both the expected and the found table in the
                // message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "dialoges(app.database.Dialogue).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ded99ccdd0b736d0192af1dfe6f8fb10", "ded99ccdd0b736d0192af1dfe6f8fb10");
        // The helper is built through the configured factory, with the file name taken from the
        // configuration; a null name would give an in-memory database.
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // DialogueDao needs no type converters.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(DialogueDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are tracked on the dialoges table only, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "dialoges");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction, so it either clears the table fully or not at all.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `dialoges`");
            super.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, endTransaction rolls the delete back.
            super.endTransaction();
        }
    }

    @Override
    public DialogueDao dialogueDao() {
        // The fast path skips the lock once the DAO exists; the second check under the lock keeps
        // two threads from building two DAOs.
        if (this.dialogueDao != null) {
            return this.dialogueDao;
        }
        synchronized (this) {
            if (this.dialogueDao == null) {
                this.dialogueDao = new DialogueDaoImpl(this);
            }
            return this.dialogueDao;
        }
    }
}
