/*
 * Click handler that closes the main chat screen's dialog. It calls dismiss only when the
 * activity's dialog field is set and that dialog is currently showing; a null or already hidden
 * dialog makes the click a no-op. The field is read at click time, so whichever dialog the
 * activity holds at that moment is the one closed.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

public final class ChatDialogDismissListener implements View.OnClickListener {
    public final ActMainChat owner;

    public ChatDialogDismissListener(ActMainChat actMainChat) {
        this.owner = actMainChat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActMainChat actMainChat = this.owner;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        if (actMainChat.dialog != null) {
            Intrinsics.checkNotNull(actMainChat.dialog);
            if (actMainChat.dialog.isShowing()) {
                AppCompatDialog appDialog = actMainChat.dialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
