/*
 * Click listener that dismisses the chat activity's stored dialog, but only when one exists and is
 * showing. In any other case the click does nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClick implements View.OnClickListener {
    public final ActMainChat activity;

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any exception from the showing check or the dismiss is caught and dropped, so a failure
        // never leaves this click handler.
        try {
            Dialog dialog = activity.dialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    AppCompatDialog appDialog = activity.dialog;
                    if (appDialog != null) {
                        appDialog.dismiss();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public DialogDismissClick(ActMainChat activity) {
        this.activity = activity;
    }
}
