/*
 * Checks that a weekly subscriber's token balance is read from the Firestore purchase document,
 * caps the size of the chat request, and is stored again reduced by what the answer cost. The test
 * seeds one ChatTokenUsage keyed by a random purchase token and opens the chat screen through the
 * rig. It marks the purchase active both in preferences and on the activity, then waits until the
 * activity has loaded tokenUsage. Only then does it send one message through the rig's server and
 * poll the document until the stored balance changes.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import app.chat.model.ChatTokenUsage;
import app.chat.model.ChatTokenUsageCollection;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTokensTest extends ChatScreenRig {

    @Test
    public void aSubscribersBalanceIsReadFromAndWrittenBackToFirestore() {
        // A random token keeps this entry apart from any other usage already in the shared
        // allTokens array, so weeklyLimitOf finds only this one.
        String purchaseToken = UUID.randomUUID().toString();
        ChatTokenUsage stored = new ChatTokenUsage();
        stored.setWeeklyToken(purchaseToken);
        stored.setWeeklyLimit(3000);
        // The start time is a minute before now, so the stored week began before the test runs.
        stored.setWeeklyTime(System.currentTimeMillis() - 60_000);
        DocumentReference purchaseDoc = FirebaseFirestore.getInstance().collection("purchaseCol").document("purchaseDoc");
        // arrayUnion appends the entry to allTokens without replacing the usages already there.
        purchaseDoc.update("allTokens", FieldValue.arrayUnion(stored));
        ActMainChat activity = open(null).get();

        // What handlePurchases leaves for a verified, acknowledged weekly purchase (the billing
        // stand-in's purchases carry no signature the app's licence check accepts).
        prefs.edit().putBoolean("isOneSubscribed", true).putString("purchaseTokenW", purchaseToken).commit();
        // The flags are set directly and updatePremiumStatus is called after them, so it sees a
        // weekly purchase; the wait below then covers its asynchronous read of the balance.
        activity.weeklyPurchased = true;
        activity.anyPurchased = true;
        activity.updatePremiumStatus();
        waitFor(() -> activity.tokenUsage != null);
        sendAndReadAnswer(activity, "Spend some of my tokens");

        // 3,000 tokens left is under 5,000: the answer may use half of them.
        assertTrue(server.lastBody, server.lastBody.contains("\"max_tokens\":1500"));
        // After the reply, the counter under the input shows zero of the 6000 characters allowed.
        assertEquals("Characters limit: 0/6000", activity.binding.inputTokenText.getText().toString());
        // The balance is written back asynchronously, so the test polls until the stored value is
        // positive and no longer the seeded 3000.
        waitFor(() -> weeklyLimitOf(purchaseDoc, purchaseToken) > 0 && weeklyLimitOf(purchaseDoc, purchaseToken) != 3000);
        // The stored balance drops by exactly the total tokens the server reported for the answer:
        // with 420 used, 3000 becomes 2580.
        assertEquals(3000 - server.lastTotalTokens, weeklyLimitOf(purchaseDoc, purchaseToken));
    }

    /**
     * Returns the weekly limit of the single usage carrying this token, or -1 when none has it,
     * and fails if two entries share the token. getResult() is read straight from the get() task
     * without waiting on it.
     */
    private static int weeklyLimitOf(DocumentReference purchaseDoc, String purchaseToken) {
        int limit = -1;
        for (ChatTokenUsage usage : purchaseDoc.get().getResult().toObject(ChatTokenUsageCollection.class).getUsages()) {
            if (usage.getWeeklyToken().equals(purchaseToken)) {
                assertEquals("one balance per purchase", -1, limit);
                limit = usage.getWeeklyLimit();
            }
        }
        return limit;
    }
}
