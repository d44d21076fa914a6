/*
 * Checks the chat screen's send path. A message reaches the server with the default key or the
 * user's own key, and the answer is typed out and saved in Room. The free-message count also
 * drops. Empty, offline, too-long or over-quota messages are refused with a toast before any
 * request. server.lastBody stays null when nothing was sent, and settle runs first so that a late
 * request would still have been seen.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.List;

import app.ui.chat.ChatRepository;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenSendTest extends ChatScreenRig {

    @Test
    public void aMessageIsAnsweredTypedOutAndSaved() throws Exception {
        ActMainChat activity = open(null).get();

        String answer = sendAndReadAnswer(activity, "What is two plus two");

        // The server echoes the message and the default system prompt, so the whole answer is
        // known in advance.
        assertEquals("You said: What is two plus two (answered as You are a helpful assistant.)", answer);
        assertEquals("Bearer sk-default-app-key", server.lastAuthorization);
        // One free message has been used; the own-key test shows the count starts at 5.
        assertEquals("Free messages left: 4", activity.binding.freeQuotaText.getText().toString());
        List<AIGptModel> saved = offMainThread(() -> new ChatRepository(app).chatDao.getAiHistory());
        AIGptModel last = saved.get(saved.size() - 1);
        assertEquals("What is two plus two", last.userMessage);
        assertEquals(answer, last.aiMessage);
    }

    @Test
    public void anEmptyMessageIsRefusedWithTheCodesMessage() {
        ActMainChat activity = open(null).get();

        // Whitespace-only text counts as empty.
        activity.binding.searchEditText.setText("   ");
        activity.binding.sendButton.performClick();
        settle();

        assertEquals("Please type something.", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);
    }

    @Test
    public void theFreeMessageLimitStopsAnUnsubscribedUser() {
        prefs.edit().putInt("freeMessageCount", 0).commit();
        ActMainChat activity = open(null).get();
        // Closes the premium overlay so the send button can be used.
        activity.binding.premiumLayout.continueClick.performClick();
        assertEquals(View.GONE, activity.binding.premiumLayout.rootScroll.getVisibility());

        activity.binding.searchEditText.setText("One more question");
        activity.binding.sendButton.performClick();
        settle();

        assertEquals("No free message left", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer's subscribe button reopens the premium layout and dismisses the dialog.
        offer.findViewById(R.id.dialogSubscribe).performClick();
        assertEquals(View.VISIBLE, activity.binding.premiumLayout.rootScroll.getVisibility());
        assertTrue(!offer.isShowing());
    }

    @Test
    public void anOwnKeyIsSentInsteadOfTheDefaultKey() {
        // Both preferences are needed: the flag turns the own key on and the value is what goes
        // into the Authorization header.
        prefs.edit().putBoolean("userKeyEnable", true).putString("userKeyValue", "sk-own-123").commit();
        ActMainChat activity = open(null).get();

        sendAndReadAnswer(activity, "Hello with my key");

        assertEquals("Bearer sk-own-123", server.lastAuthorization);
        // An own key does not use up the free messages.
        assertEquals("Free messages left: 5", activity.binding.freeQuotaText.getText().toString());
    }

    @Test
    public void offlineAndTooLongMessagesNeverReachTheServer() {
        ActMainChat activity = open(null).get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Kept so connectivity can be restored for the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.binding.searchEditText.setText("Anyone there?");
        activity.binding.sendButton.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // 404 characters, 4 over the 400 limit named in the toast.
        activity.binding.searchEditText.setText("x".repeat(404));
        activity.binding.sendButton.performClick();
        assertEquals("Text not more than 400 characters", ShadowToast.getTextOfLatestToast());
        // Settling after both attempts shows that neither one reached the server later.
        settle();
        assertNull(server.lastBody);
    }
}
