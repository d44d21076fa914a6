/*
 * Dialog button handler on the first screen. When the positive button is pressed, it finishes this
 * activity and every activity below it in the task.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the app when the positive button of the exit dialog is pressed.
 */
public final class ExitAppDialogClickListener implements DialogInterface.OnClickListener {
    public final FirstActivity activity;

    public ExitAppDialogClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FirstActivity activity2 = this.activity;
        int i2 = FirstActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button leaves the app running.
        if (i == -1) {
            activity2.finishAffinity();
        }
    }
}
