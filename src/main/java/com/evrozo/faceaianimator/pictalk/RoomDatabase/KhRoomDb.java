/*
 * Declares the Room database type whose only data-access object is the dialogue DAO, with a shared
 * static slot for its single instance.
 */
package com.evrozo.faceaianimator.pictalk.RoomDatabase;

import androidx.room.RoomDatabase;

import app.database.DialogueDao;

/**
 * The dialogue cache database "KhPic_TalkDatabase": one table, dialoges, of Dialogue rows.
 * KhRoomDb_Impl is its Room implementation. DialogueRepository builds the one instance.
 */
public abstract class KhRoomDb extends RoomDatabase {

    public static volatile KhRoomDb instance;

    public abstract DialogueDao dialogueDao();
}
