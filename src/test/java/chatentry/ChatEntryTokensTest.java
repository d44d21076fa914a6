/*
 * Checks that TokenRemainAct renders token balances from its start extras: a serialized
 * ChatTokenUsage under "subsDetailModel" and one boolean per plan saying which plan is active. It
 * also checks that the manage link starts an ACTION_VIEW intent for the store's subscriptions page
 * and that back finishes the screen.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.TokenRemainAct;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import app.chat.model.ChatTokenUsage;

/** The remaining-tokens screen shows the balance of the active plans the chat screen sends. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryTokensTest {

    /**
     * Reads a TextView's text by id, throwing if the view is missing or of another type.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void remainingTokensShown() {
        ChatTokenUsage usage = new ChatTokenUsage();
        usage.setWeeklyLimit(41250);
        // The monthly limit is set but its plan is marked inactive, so the screen must show 0 for
        // it, not 300000.
        usage.setMonthlyLimit(300000);
        // The extras TokenRemainClickListener sends: only the weekly plan is active.
        Intent intent = new Intent().putExtra("subsDetailModel", (Serializable) usage)
                .putExtra("isWeeklyDone", true).putExtra("is1MonthDone", false).putExtra("is1YearDone", false);
        TokenRemainAct screen = Robolectric.buildActivity(TokenRemainAct.class, intent).setup().get();
        assertEquals("41250", text(screen, R.id.weeklyTokens));
        assertEquals(screen.getString(R.string.token_active), text(screen, R.id.weekActive));
        assertEquals("0", text(screen, R.id.monthlyTokens));
        assertEquals(screen.getString(R.string.token_inactive), text(screen, R.id.monthActive));

        screen.findViewById(R.id.manageSubsText).performClick();
        Intent manage = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());
        screen.findViewById(R.id.imgBack).performClick();
        // isFinishing turns true as soon as finish() is called, so no lifecycle step has to run
        // first.
        assertTrue(screen.isFinishing());
    }
}
