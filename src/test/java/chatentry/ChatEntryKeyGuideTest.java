/*
 * Checks ActKeyGuide's key settings. Saving a typed key stores it under userKeyValue with
 * userKeyEnable true in "billingPref" and switches the label to the own-key text. The default
 * button, after a confirm dialog, sets userKeyEnable false and restores the default label. A key
 * of blanks is refused with a toast and writes nothing, and with no own key in use the default
 * button only reports that the default is already set.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Own key saved, then back to the default key; an empty key is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryKeyGuideTest {

    @Test
    public void ownKeySavedThenBackToDefault() {
        ActKeyGuide screen = Robolectric.buildActivity(ActKeyGuide.class).setup().get();
        TextView label = screen.findViewById(R.id.defaultKeyText);
        ((EditText) screen.findViewById(R.id.editTextKey)).setText("sk-own-key");
        screen.findViewById(R.id.saveKeyButton).performClick();
        SharedPreferences prefs = screen.getSharedPreferences("billingPref", 0);
        // The key is stored exactly as typed.
        assertEquals("sk-own-key", prefs.getString("userKeyValue", null));
        assertTrue(prefs.getBoolean("userKeyEnable", false));
        assertEquals(screen.getString(R.string.key_currently_using_own_text), label.getText().toString());
        assertEquals("Key Saved", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.defaultKeyButton).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the switch; the idle lets the dialog's click handler run before the
        // preferences and label are read.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("userKeyEnable", true));
        assertEquals(screen.getString(R.string.key_currently_using_default_text), label.getText().toString());
    }

    @Test
    public void emptyKeyIsRefusedAndDefaultNeedsNoConfirm() {
        ActKeyGuide screen = Robolectric.buildActivity(ActKeyGuide.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextKey)).setText("   ");
        screen.findViewById(R.id.saveKeyButton).performClick();
        assertEquals("Please Enter Key.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getSharedPreferences("billingPref", 0).contains("userKeyEnable"));
        screen.findViewById(R.id.defaultKeyButton).performClick();
        // With no own key enabled, the default button shows this toast instead of the confirm
        // dialog.
        assertEquals("Default already set", ShadowToast.getTextOfLatestToast());
    }
}
