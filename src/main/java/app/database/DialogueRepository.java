package app.database;

import android.app.Application;

import c.y.i_2;

import com.evrozo.faceaianimator.pictalk.RoomDatabase.KhRoomDb;

import h.p.b.Intrinsics;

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
        Intrinsics.f(application, "application");
        Intrinsics.f(application, "context");
        // Builds the database only once for the whole app.
        synchronized (i_2.class) {
            // The null check sits inside the lock, so two threads constructing repositories at
            // once cannot both build an instance.
            if (KhRoomDb.instance == null) {
                i_2.a builder = c.u.b1.d_2.h(application.getApplicationContext(), KhRoomDb.class, "KhPic_TalkDatabase");
                builder.j = false;
                builder.k = true;
                builder.h = true;
                KhRoomDb.instance = (KhRoomDb) builder.b();
            }
        }
        // This is non-null here because the block above assigns it whenever it was missing.
        KhRoomDb databese = KhRoomDb.instance;
        Intrinsics.c(databese);
        dialogueDao = databese.dialogueDao();
    }
}
