/*
 * Dialog button handler that opens the system app-details settings screen for this app. The target
 * is a "package:" URI built from getPackageName, and the clicked dialog is then dismissed.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsOpenListener implements DialogInterface.OnClickListener {
    public final KDialogueListAct activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri fromParts = Uri.fromParts("package", this$0.getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", packageName, null)");
        intent.setData(fromParts);
        this$0.startActivity(intent);
        // The dialog is dismissed only after the settings activity is started. The button index is
        // ignored, so any button wired to this listener behaves the same.
        dialogInterface.dismiss();
    }

    public SettingsOpenListener(KDialogueListAct activity) {
        this.activity = activity;
    }
}
