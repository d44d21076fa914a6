/*
 * Constructing the view model creates a DialogueRepository, opening the shared database if needed;
 * the repository is not kept.
 */
package app.database;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DialogueViewModel extends AndroidViewModel {

    public DialogueViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new DialogueRepository(application);
    }
}
