package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActUserConsent;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.listeners.SplashChatAct;

/** Consent → splash → categories; back on the splash stops it. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryConsentTest {

    @Test
    public void consentThenSplashThenCategories() {
        ActUserConsent consent = Robolectric.buildActivity(ActUserConsent.class).setup().get();
        consent.findViewById(R.id.btnAccept).performClick();
        assertFalse(consent.getSharedPreferences("billingPref", 0).getBoolean("firstTimeInside", true));
        assertTrue(consent.isFinishing());
        Intent splashIntent = shadowOf(consent).getNextStartedActivity();
        assertEquals(SplashChatAct.class.getName(), splashIntent.getComponent().getClassName());

        SplashChatAct splash = Robolectric.buildActivity(SplashChatAct.class, splashIntent).setup().get();
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.mainListRecycler);
        assertEquals(8, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainItemTitle);
        assertEquals("Joke & Humor", first.getText().toString());
    }

    @Test
    public void backOnSplashCancelsTheJump() {
        SplashChatAct splash = Robolectric.buildActivity(SplashChatAct.class).setup().get();
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
