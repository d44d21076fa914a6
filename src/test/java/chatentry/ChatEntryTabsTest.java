/*
 * Checks the home screen's chat entry points: the AI Chat button, the academics grid and the
 * characters list, each judged by the intent the activity's shadow recorded. clickRow scrolls a
 * RecyclerView to a position and idles the looper so the holder exists. It then clicks either the
 * whole row or one child view. One test loads an interstitial, which lives in a static field of
 * InterstitialAds, so the After hook clears it to stop later tests from starting with an ad ready.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.InterstitialAds;

/** The home tabs' chat entries: AI Chat button (directly or through a ready ad) and grid, Character tab. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryTabsTest {

    @After
    public void dropLoadedAd() {
        // The static field outlives the test instance; without this reset, a later test's button
        // click would go through the ad instead of opening the quick questions at once.
        InterstitialAds.interstitialAd = null;
    }

    static Intent clickRow(FirstActivity home, int listId, int position, int viewId) {
        RecyclerView list = home.findViewById(listId);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aiChatTabOpensQuickQuestionsAndItsGridOpensTheChat() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Runs work posted during setup before the button and the lists are used.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.chatAIButton).performClick();
        assertEquals(ChatQuickQuestAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Academics row 1 is a subject teacher, so the intent carries its title and isExplore set
        // to true.
        Intent teacher = clickRow(home, R.id.recycleViewAcademics, 1, 0);
        assertEquals(ActMainChat.class.getName(), teacher.getComponent().getClassName());
        assertEquals("Maths", teacher.getStringExtra("title"));
        assertTrue(teacher.getBooleanExtra("isExplore", false));
        // Row 0 is the translator, which sets isTranslateMode and carries no title at all.
        Intent translate = clickRow(home, R.id.recycleViewAcademics, 0, 0);
        assertTrue(translate.getBooleanExtra("isTranslateMode", false));
        assertFalse(translate.hasExtra("title"));
    }

    /** A non-subscriber with an ad ready sees it first; the quick questions open when it is dismissed. */
    @Test
    public void aiChatButtonGoesThroughAReadyAd() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Idling after loadAd lets the load complete, so the static field is set before the click.
        InterstitialAds.loadAd(home);
        ShadowLooper.idleMainLooper();
        assertNotNull(InterstitialAds.interstitialAd);
        home.findViewById(R.id.chatAIButton).performClick();
        // With an ad ready, the click starts no activity straight away.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Idling lets the ad flow run to its end, after which the quick-questions screen is
        // started.
        ShadowLooper.idleMainLooper();
        assertEquals(ChatQuickQuestAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void characterTabOpensTheChatAsThatCharacter() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The click goes to the row's btnStartChat child, not the row itself.
        Intent chat = clickRow(home, R.id.recycleViewCharacters, 3, R.id.btnStartChat);
        assertEquals(ActMainChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("Marilyn Monroe", chat.getStringExtra("title"));
    }
}
