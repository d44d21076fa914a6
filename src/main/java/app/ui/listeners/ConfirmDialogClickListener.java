package app.ui.listeners;

import android.content.DialogInterface;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. Any other button leaves cancelPlansConfirmed and the dialog
        // untouched.
        if (i == -1) {
            // cancelPlansConfirmed is set first, so it holds even when subscribeDialog is null and nothing is
            // dismissed.
            activity.cancelPlansConfirmed = true;
            androidx.appcompat.app.AppCompatDialog appDialog = activity.subscribeDialog;
            if (appDialog != null) {
                appDialog.dismiss();
            }
        }
    }

    public ConfirmDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
