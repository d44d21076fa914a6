/*
 * Opens the privacy dialog from the quick-question screen and from the categories screen, and
 * checks that it shows the policy text and closes on its button. openReadAndClose polls for the
 * text because it arrives from another thread.
 */
package chatentry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The privacy dialog of the quick-question and categories screens shows assets/privacy.txt and closes. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryPrivacyTest {

    static void openReadAndClose(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.btnPrivacy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.privacyData);
        // The text is read on its own thread, then posted to the main looper.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(text.getText().toString().contains("This policy explains what this app does"));
        dialog.findViewById(R.id.privacyButton).performClick();
        // The dialog's own button must dismiss it.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyDialogShowsThePolicyAndCloses() throws InterruptedException {
        openReadAndClose(Robolectric.buildActivity(ChatQuickQuestAct.class).setup().get());
        openReadAndClose(Robolectric.buildActivity(MainActivity.class).setup().get());
    }
}
