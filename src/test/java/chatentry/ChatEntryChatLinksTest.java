/*
 * Checks that the answer, category and main categories screens start ActMainChat from their chat
 * buttons when a network is active. It also checks that the answer screen refuses with a toast
 * once the ConnectivityManager shadow reports no active network. Each screen is built with the
 * extra it reads, "type" or "category".
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The answer, category and categories screens open the chat screen when online, and only then. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryChatLinksTest {

    @Test
    public void answerAndCategoryScreensOpenTheChat() {
        ActAnswer answer = Robolectric.buildActivity(ActAnswer.class,
                new Intent().putExtra("type", "main_question1")).setup().get();
        answer.findViewById(R.id.btnChat).performClick();
        assertEquals(ActMainChat.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        // The answer screen also finishes itself after starting the chat.
        assertTrue(answer.isFinishing());

        ActCategoryQuestion category = Robolectric.buildActivity(ActCategoryQuestion.class,
                new Intent().putExtra("category", "2")).setup().get();
        category.findViewById(R.id.btnChat).performClick();
        assertEquals(ActMainChat.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On the categories screen the explore button is the chat link.
        main.findViewById(R.id.btnExplore).performClick();
        assertEquals(ActMainChat.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheChatStaysClosed() {
        ActAnswer answer = Robolectric.buildActivity(ActAnswer.class,
                new Intent().putExtra("type", "main_question1")).setup().get();
        // Clearing the active network after setup makes the check at click time fail, so no
        // activity is started.
        shadowOf((ConnectivityManager) answer.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        answer.findViewById(R.id.btnChat).performClick();
        assertNull(shadowOf(answer).getNextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
