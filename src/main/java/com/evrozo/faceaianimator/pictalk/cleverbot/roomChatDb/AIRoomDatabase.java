/*
 * Declares the Room database that hands out the ChatDao, together with the migration that moves a
 * version 1 file to version 2 by adding the categHistory table.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.chat.ChatDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class AIRoomDatabase extends RoomDatabase {

    public static volatile AIRoomDatabase instance;

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "database");
            // This column list must match what the generated schema check expects, or Room reports
            // a validation failure after the migration runs.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `categHistory` (`categID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUserText` INTEGER NOT NULL, `isAIText` INTEGER NOT NULL, `isAITextAnimateDone` INTEGER NOT NULL, `userText` TEXT NOT NULL, `aiText` TEXT NOT NULL, `roleName` TEXT NOT NULL ,`messageDate` TEXT NOT NULL)");
        }
    };

    public abstract ChatDao chatDao();
}
