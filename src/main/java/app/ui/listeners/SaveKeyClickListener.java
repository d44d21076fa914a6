/*
 * Click handler on the key guide screen that saves a key the user typed. A non-blank entry is
 * written to the preferences as userKeyValue and userKeyEnable is set to true; then the status
 * label changes and the field is emptied. A blank entry only brings up a prompt toast. In both
 * cases the soft keyboard is hidden afterwards.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import app.databinding.KeyGuideBinding;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SaveKeyClickListener implements View.OnClickListener {
    public final ActKeyGuide activity;

    public SaveKeyClickListener(ActKeyGuide activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActKeyGuide this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The outer catch logs failures inside this block, including the exception thrown when
        // binding was never set, instead of letting them escape the click.
        try {
            KeyGuideBinding keyGuideBinding = this$0.binding;
            if (keyGuideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable text = keyGuideBinding.keyEditText.getText();
            // Read as: the text is neither null nor blank. For example "   " counts as blank and
            // goes to the prompt, while " abc " is saved.
            if ((text == null || StringsKt.isBlank(text)) ^ true) {
                KeyGuideBinding keyGuideBinding2 = this$0.binding;
                if (keyGuideBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                keyGuideBinding2.defaultKeyText.setText(this$0.getResources().getString(R.string.key_currently_using_own_text));
                SharedPreferences.Editor edit = this$0.getPrefs().edit();
                KeyGuideBinding keyGuideBinding3 = this$0.binding;
                if (keyGuideBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is stored exactly as typed, surrounding spaces included, and it must be
                // read here before the field is cleared further down.
                edit.putString("userKeyValue", keyGuideBinding3.keyEditText.getText().toString()).apply();
                // The enable flag goes in a separate edit after the key value; both edits use
                // apply, so the writes reach disk asynchronously.
                this$0.getPrefs().edit().putBoolean("userKeyEnable", true).apply();
                KeyGuideBinding keyGuideBinding4 = this$0.binding;
                if (keyGuideBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                keyGuideBinding4.keyEditText.setText("");
                Toast.makeText(this$0.getApplicationContext(), "Key Saved", 0).show();
            } else {
                Toast.makeText(this$0.getApplicationContext(), "Please Enter Key.", 0).show();
            }
            KeyGuideBinding keyGuideBinding5 = this$0.binding;
            if (keyGuideBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The keyboard is hidden whether or not a key was saved.
            EditText editText = keyGuideBinding5.keyEditText;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.editTextKey");
            try {
                InputMethodManager inputMethodManager = this$0.inputMethodManager;
                // With a null inputMethodManager the keyboard is left as it is.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } catch (Exception e) {
                Log.i("seeChatGPT", Intrinsics.stringPlus("onResponse: Failed = ", e));
            }
        } catch (Exception e) {
            Log.i("seeChatGPT", Intrinsics.stringPlus("onResponse: Response = ", e));
        }
    }
}
