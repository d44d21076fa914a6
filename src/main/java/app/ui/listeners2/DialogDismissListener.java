package app.ui.listeners2;

import android.view.View;

import c.b.c.l_2;
import c.b.c.w;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final l_2 dialog;

    @Override
    public final void onClick(View view) {
        w appDialog = this.dialog;
        int i = FirstActivity.$r8$clinit;
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }

    public DialogDismissListener(l_2 dialog) {
        this.dialog = dialog;
    }
}
