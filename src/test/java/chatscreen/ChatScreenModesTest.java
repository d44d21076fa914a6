/*
 * Checks how the chat screen's mode, set by its start extras, changes the request the server
 * receives. A title with isExplore makes a teacher, a title alone makes a character, and
 * isTranslateMode makes a translator with a chosen language. Each test asserts on the raw JSON
 * body kept in server.lastBody and passes it as the message, so a mismatch prints the whole body.
 * findList searches the dialog's view tree depth first for the language list.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenModesTest extends ChatScreenRig {

    @Test
    public void aSubjectTeacherChatSendsItsRole() {
        Bundle extras = new Bundle();
        extras.putString("title", "Maths");
        extras.putBoolean("isExplore", true);
        ActMainChat activity = open(extras).get();

        String answer = sendAndReadAnswer(activity, "What is a prime number");

        // The header adds "Teacher" to the title passed in the extras.
        assertEquals("Maths Teacher", activity.binding.nameText.getText().toString());
        // The match is on exact JSON text with no spaces, so a serializer that adds whitespace
        // would fail this check.
        assertTrue(server.lastBody, server.lastBody.contains("\"role\":\"system\",\"content\":\"You are a Maths teacher."));
        // The answer echoes both the message and the system prompt, which proves the role reached
        // the server and came back.
        assertTrue(answer, answer.startsWith("You said: What is a prime number (answered as You are a Maths teacher."));
    }

    @Test
    public void aCharacterChatSendsItsRole() {
        Bundle extras = new Bundle();
        extras.putString("title", "Albert Einstein");
        ActMainChat activity = open(extras).get();

        sendAndReadAnswer(activity, "Tell me about light");

        assertTrue(server.lastBody, server.lastBody.contains("\"role\":\"system\",\"content\":\"You are Albert Einstein."));
    }

    @Test
    public void aTranslationSendsThePickedLanguage() {
        Bundle extras = new Bundle();
        extras.putBoolean("isTranslateMode", true);
        ActMainChat activity = open(extras).get();
        // In translate mode the footer with the normal send controls is hidden.
        assertEquals(View.GONE, activity.binding.footerLayout.getVisibility());

        activity.binding.transToButton.performClick();
        ListView languages = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The language is found by its label rather than a fixed index, so reordering the list
        // does not break the test.
        int french = 0;
        while (!languages.getItemAtPosition(french).toString().equals("French")) {
            french++;
        }
        // performItemClick takes a null view, and the position doubles as the row id here.
        languages.performItemClick(null, french, french);
        assertEquals("French", activity.binding.transResponseText.getText().toString());
        // The row count before translating is the position where the answer will appear.
        int row = activity.chatAdapter.getItemCount();
        // Translation reads the top field and uses its own button, not the footer's send button.
        activity.binding.searchTopEditText.setText("Good morning");
        activity.binding.translateNowButton.performClick();
        readAnswer(activity, row);

        assertTrue(server.lastBody, server.lastBody.contains("Translate the user's text into French"));
        assertTrue(server.lastBody, server.lastBody.contains("\"content\":\"Good morning\""));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when this subtree holds no ListView; the recursion then goes on with the next
        // sibling.
        return null;
    }
}
