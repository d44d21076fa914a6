/*
 * Follows the chat assistant's launcher entry through its splash screen. On the first launch the
 * splash opens the consent screen; accepting stores firstTimeInside=false in "billingPref" and
 * restarts the splash, which then opens the categories list. Later launches check that an
 * interstitial loaded during the first run stays in InterstitialAds.interstitialAd, and that a
 * failing show still lets the splash open the categories. The splash jumps after a delay on the
 * main looper, so each step idles it for 4.8 seconds. The static ad fields outlive the activities
 * and are reset after every test.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActUserConsent;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.InterstitialAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ui.listeners.SplashChatAct;

/** The chat launcher entry: consent on the first launch, splash → categories after it; back on the splash stops it. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryConsentTest {

    @After
    public void dropLoadedAd() {
        // Both fields are static; without this the next test would start with a loaded ad or with
        // shows failing.
        InterstitialAds.interstitialAd = null;
        InterstitialAd.showFailsForTest = false;
    }

    @Test
    public void chatLauncherEntryShowsConsentOnceThenCategories() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Aims the intent at the package's launcher activity labelled with the chat assistant
        // name; if none matches, the intent keeps no component and the assertion below fails with
        // a NullPointerException.
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(launcher, 0))
            if (entry.loadLabel(app.getPackageManager()).toString().equals(app.getString(R.string.chat_assistant_name)))
                launcher.setClassName(app, entry.activityInfo.name);

        // first launch: the splash opens the consent
        SplashChatAct splash = Robolectric.buildActivity(SplashChatAct.class, launcher).setup().get();
        assertEquals(SplashChatAct.class.getName(), launcher.getComponent().getClassName());
        // 4800 ms of main-looper time covers the splash's delayed jump.
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        Intent consentIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActUserConsent.class.getName(), consentIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActUserConsent consent = Robolectric.buildActivity(ActUserConsent.class, consentIntent).setup().get();
        consent.findViewById(R.id.btnAccept).performClick();
        // The lookup defaults to true, so this holds only if the flag was written as false.
        assertFalse(consent.getSharedPreferences("billingPref", 0).getBoolean("firstTimeInside", true));
        assertTrue(consent.isFinishing());
        Intent splashIntent = shadowOf(consent).getNextStartedActivity();
        assertEquals(SplashChatAct.class.getName(), splashIntent.getComponent().getClassName());

        splash = Robolectric.buildActivity(SplashChatAct.class, splashIntent).setup().get();
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.mainListRecycler);
        // The idle above lets the adapter bind; the list must hold eight categories with "Joke &
        // Humor" first.
        assertEquals(8, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainItemTitle);
        assertEquals("Joke & Humor", first.getText().toString());

        // second launch: no consent, the interstitial loaded by the first one is shown, then the categories
        assertNotNull(InterstitialAds.interstitialAd);
        splash = Robolectric.buildActivity(SplashChatAct.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // third launch: the loaded interstitial can no longer be shown, and the categories open all the same
        assertNotNull(InterstitialAds.interstitialAd);
        // With show made to fail, the splash must still start MainActivity, and the loaded ad must
        // still be kept afterwards.
        InterstitialAd.showFailsForTest = true;
        splash = Robolectric.buildActivity(SplashChatAct.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(InterstitialAds.interstitialAd);
    }

    @Test
    public void backOnSplashCancelsTheJump() {
        SplashChatAct splash = Robolectric.buildActivity(SplashChatAct.class).setup().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Ten seconds is well past the splash's delay; no activity is started, so back removed the
        // pending jump.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
