package app.ui.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import i.a.d1;

/**
 * Stateless shared instance that only writes a debug log line on dismiss.
 */
public final class DismissLogListener implements DialogInterface.OnDismissListener {
    public static final DismissLogListener INSTANCE = new DismissLogListener();

    @Override
    public final void onDismiss(DialogInterface it) {
        d1 companion = ActMainChat.Companion;
        Log.d("dismissListener", "dismiss");
    }
}
