/*
 * Room maps each public field to a column of chatgptKHistory, and several Java names differ from
 * their columns, so SQL in queries must use names such as userText, aiText and
 * isAITextAnimateDone.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One exchange of the free chat: the user's message and the AI's answer, shown in one row of the
 * chat list. isTyped records that the answer has already been typed out once.
 */
@Entity(tableName = "chatgptKHistory", indices = {@Index("chatID")})
public class AIGptModel {
    // A new object keeps 0 here, which autoGenerate treats as unset, until Room inserts it and
    // assigns the next id.
    @PrimaryKey(autoGenerate = true)
    public int chatID;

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
}
