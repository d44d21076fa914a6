package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AppCompatDialog appDialog = this.dialog;
        int i = FirstActivity.DEFAULT_FLAGS;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
