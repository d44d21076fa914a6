/*
 * Room entity for categHistory that uses the same column names as chatgptKHistory, plus roleName
 * and messageDate, so each row carries the exchange together with its role and its day.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One exchange of a role chat (teacher, translator or character, named by roleName), with the
 * day it was sent as "dd MMMM EEEE" (Locale.US) for the chat list's date headers.
 */
@Entity(tableName = "categHistory")
public class CategHisModel {
    @PrimaryKey(autoGenerate = true)
    public int categID;

    @ColumnInfo(name = "isUserText")
    public boolean isUser;

    @ColumnInfo(name = "isAIText")
    public boolean isAi;

    @ColumnInfo(name = "isAITextAnimateDone")
    public boolean isTyped;

    @NonNull
    @ColumnInfo(name = "userText")
    public String userMessage = "";

    @NonNull
    @ColumnInfo(name = "aiText")
    public String aiMessage = "";

    @NonNull
    public String roleName = "";

    /**
     * Kept as formatted text rather than a date type; the empty default is what gets stored if it
     * is never set.
     */
    @NonNull
    @ColumnInfo(name = "messageDate")
    public String date = "";
}
