/*
 * Click handler that closes the main screen's dialog. It calls dismiss only when
 * MainActivity.dialog is non-null and currently showing, and otherwise does nothing. The field is
 * read on each click, so whichever dialog the activity holds at that moment is the one closed.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainDialogDismissListener implements View.OnClickListener {
    public final MainActivity owner;

    public MainDialogDismissListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.owner;
        int i = MainActivity.initMarker;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (mainActivity.dialog != null) {
            Intrinsics.checkNotNull(mainActivity.dialog);
            if (mainActivity.dialog.isShowing()) {
                AppCompatDialog appDialog = mainActivity.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
