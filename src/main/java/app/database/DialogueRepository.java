package app.database;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrozo.faceaianimator.pictalk.RoomDatabase.KhRoomDb;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives access to the dialogue DAO of the shared {@link KhRoomDb} instance.
 */
public final class DialogueRepository{

    public DialogueDao dialogueDao;

    /**
     * Every repository shares KhRoomDb.instance, so constructing several repositories opens the
     * database file only once.
     */
    public DialogueRepository(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Builds the database only once for the whole app.
        synchronized (RoomDatabase.class) {
            // The null check sits inside the lock, so two threads constructing repositories at
            // once cannot both build an instance.
            if (KhRoomDb.instance == null) {
                RoomDatabase.Builder<KhRoomDb> builder = Room.databaseBuilder(application.getApplicationContext(), KhRoomDb.class, "KhPic_TalkDatabase");
                builder.fallbackToDestructiveMigration();
                builder.allowMainThreadQueries();
                KhRoomDb.instance = builder.build();
            }
        }
        // This is non-null here because the block above assigns it whenever it was missing.
        KhRoomDb roomDb = KhRoomDb.instance;
        Intrinsics.checkNotNull(roomDb);
        dialogueDao = roomDb.dialogueDao();
    }
}
