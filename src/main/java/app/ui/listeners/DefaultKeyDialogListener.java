/*
 * Dialog button handler that switches the key guide screen back to the default key by updating the
 * status label, clearing the userKeyEnable flag and showing a short toast.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.databinding.KeyGuideBinding;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultKeyDialogListener implements DialogInterface.OnClickListener {
    public final ActKeyGuide activity;

    public DefaultKeyDialogListener(ActKeyGuide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActKeyGuide this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button acts; any other button
        // leaves the label and preferences unchanged.
        if (which == -1) {
            KeyGuideBinding keyGuideBinding = this$0.binding;
            if (keyGuideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            keyGuideBinding.defaultKeyText.setText(this$0.getResources().getString(R.string.key_currently_using_default_text));
            // Only the flag is cleared, so a stored userKeyValue stays in the preferences.
            this$0.getPrefs().edit().putBoolean("userKeyEnable", false).apply();
            Toast.makeText(this$0.getApplicationContext(), "Default key set", 0).show();
        }
    }
}
