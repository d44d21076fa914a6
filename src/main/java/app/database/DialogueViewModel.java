package app.database;

import android.app.Application;

import h.p.b.Intrinsics;

/**
 * Needs the Application, which DialogueRepository uses to open the shared database.
 */
public final class DialogueViewModel extends c.u.c_2 {

    public DialogueViewModel(Application application) {
        super(application);
        Intrinsics.f(application, "application");
        new DialogueRepository(application);
    }
}
