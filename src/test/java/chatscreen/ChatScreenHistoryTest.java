/*
 * Checks that chat history is kept in Room and reloaded when the chat activity is rebuilt, both
 * for plain chat and for role chats kept per title. Each test sends a message, then polls the DAO
 * off the main thread until the row is stored. It then destroys the activity and opens a new one.
 * waitForSaved adapts a check that may throw into waitFor's BooleanSupplier.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chat.adapters.ChatAdapter;
import app.ui.chat.ChatRepository;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenHistoryTest extends ChatScreenRig {

    @Test
    public void theHistoryComesBackAfterTheScreenIsReopened() throws Exception {
        ActivityController<ActMainChat> first = open(null);
        String answer = sendAndReadAnswer(first.get(), "Remember this message");
        // Saving is asynchronous; destroying the screen before the row is written would leave the
        // reopened screen nothing to load.
        waitForSaved(() -> offMainThread(() -> new ChatRepository(app).chatDao.getAiHistory()).stream()
                .anyMatch(row -> row.userMessage.equals("Remember this message")));
        first.pause().stop().destroy();

        ActMainChat reopened = open(null).get();

        // The newest exchange is the last adapter row, and its holder carries both the user text
        // and the AI text.
        int last = reopened.chatAdapter.getItemCount() - 1;
        ChatAdapter.ChatViewHolder row = (ChatAdapter.ChatViewHolder) reopened.getChatRecyclerView().findViewHolderForAdapterPosition(last);
        assertEquals("Remember this message", row.userText.getText().toString());
        assertEquals(answer, readAnswer(reopened, last));
    }

    @Test
    public void aRolesHistoryStaysWithThatRole() throws Exception {
        ActivityController<ActMainChat> maths = open(teacher("Maths"));
        sendAndReadAnswer(maths.get(), "Only for the maths teacher");
        waitForSaved(() -> offMainThread(() -> new ChatRepository(app).chatDao.getCategoryHistory("Maths")).stream()
                .anyMatch(row -> row.userMessage.equals("Only for the maths teacher")));
        maths.pause().stop().destroy();

        // Physics is opened first to show that another title loads its own history and does not
        // share the Maths rows.
        ActMainChat physics = open(teacher("Physics")).get();
        ActMainChat mathsAgain = open(teacher("Maths")).get();

        assertFalse(physics.aiRoleChatList.stream().anyMatch(row -> row.userMessage.equals("Only for the maths teacher")));
        CategHisModel last = mathsAgain.aiRoleChatList.get(mathsAgain.aiRoleChatList.size() - 1);
        assertEquals("Only for the maths teacher", last.userMessage);
    }

    /**
     * The same extras the academics grid sends for a subject teacher.
     */
    private static Bundle teacher(String subject) {
        Bundle extras = new Bundle();
        extras.putString("title", subject);
        extras.putBoolean("isExplore", true);
        return extras;
    }

    /**
     * Like BooleanSupplier but allowed to throw checked exceptions, which the Room queries run
     * through offMainThread can.
     */
    interface Check {
        boolean holds() throws Exception;
    }

    private static void waitForSaved(Check saved) {
        waitFor(() -> {
            try {
                return saved.holds();
            } catch (Exception e) {
                // Rethrown unchecked so a failing query ends the wait at once instead of polling
                // until the timeout.
                throw new RuntimeException(e);
            }
        });
    }
}
