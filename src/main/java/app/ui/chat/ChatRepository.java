/*
 * Opens the shared database on first construction and stores its chatDao; later instances reuse
 * the same database.
 */
package app.ui.chat;

import android.content.Context;

import androidx.room.Room;

import app.data.chat.ChatDao;

import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIRoomDatabase;

/**
 * Gives access to the chat DAO of the one AIRoomDatabase instance, built on first use with the
 * migration from version 1.
 */
public final class ChatRepository {
    public ChatDao chatDao;

    public ChatRepository(Context context) {
        // The null check runs inside the lock, so two repositories created at once on different
        // threads still build only one database.
        synchronized (AIRoomDatabase.class) {
            if (AIRoomDatabase.instance == null) {
                // The application context is used, so the database holds no reference to the
                // calling activity.
                AIRoomDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AIRoomDatabase.class, "AIChatHistoryDatabase")
                        .addMigrations(AIRoomDatabase.MIGRATION_1_2)
                        .build();
            }
        }
        chatDao = AIRoomDatabase.instance.chatDao();
    }
}
