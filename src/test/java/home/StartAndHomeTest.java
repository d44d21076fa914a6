/*
 * Drives the app under Robolectric the way a user would. Each test opens screens through launch,
 * which resolves an intent to its activity, runs it through setup and then advances the main
 * looper six simulated seconds, so that posted and delayed work such as billing callbacks has run
 * before anything is asserted. Screens started along the way are read back with
 * getNextStartedActivity, which pops them one at a time, so a test can follow the chain from
 * splash to consent, back to splash and on to home. Preferences start empty in every test, so the
 * consent step comes back unless a test writes is_first_time itself.
 */
package home;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.android.billingclient.api.BillingClient;
import com.evrozo.faceaianimator.pictalk.KMainAppClass;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.KPrivacyPolicyAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;
import com.google.android.material.navigation.NavigationView;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.Duration;

import app.billing.Security;
import app.di.AppComponent;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import dagger.hilt.internal.GeneratedComponentManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2's jobs: the start from the launcher and the home screen, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * These two statics live for the whole JVM, while Robolectric builds a fresh application for
     * each test. A key or the failing-interstitial switch left set would decide the purchase or
     * splash outcome of the next test.
     */
    @After
    public void forgetKey() {
        Security.base64PublicKey = "";
        InterstitialAd.showFailsForTest = false;
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due in that window,
     * delayed ones included, on the test thread.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the activity an intent names, as Android would, and lets its posted work run. */
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // resolveActivity maps the intent to the activity the manifest declares. It gives null
        // when nothing matches, which fails here with a NullPointerException.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        idle(6);
        return activity;
    }

    private static FirstActivity home() throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class));
    }

    @Test
    public void firstStartAsksConsentThenShowsHomeAndSecondStartSkipsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof KMainAppClass);
        assertTrue(((GeneratedComponentManager<?>) app).generatedComponent() instanceof AppComponent);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launcher.setClassName(app, KSplashAct.class.getName()); // the face animator's entry; the chat has its own

        KSplashAct splash = launch(launcher);
        // The splash's first start goes to the consent screen because no consent is stored yet in
        // this test's empty preferences.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(KPrivacyPolicyAct.class.getName(), next.getComponent().getClassName());
        KPrivacyPolicyAct consent = launch(next);
        // Accepting consent starts the splash again, and that splash now goes on to home. Each
        // getNextStartedActivity pops the one intent the previous screen started.
        consent.findViewById(R.id.privacyAccept).performClick();
        KSplashAct again = launch(shadowOf(consent).getNextStartedActivity());
        FirstActivity home = launch(shadowOf(again).getNextStartedActivity());
        assertEquals(3, home.binding.vpPager.getAdapter().getCount());
        assertEquals("AI Chat", home.binding.vpPager.getAdapter().getPageTitle(0));
        assertEquals("Face AI", home.binding.vpPager.getAdapter().getPageTitle(1));
        assertEquals("Character", home.binding.vpPager.getAdapter().getPageTitle(2));

        // The same launcher intent again. The accept click earlier in this test stored consent, so
        // the splash now starts FirstActivity directly.
        KSplashAct secondStart = launch(launcher);
        assertEquals(FirstActivity.class.getName(),
                shadowOf(secondStart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatCannotShowStillLeavesTheSplashForHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the splash already sees consent as given and heads for
        // home instead of the consent screen.
        app.getSharedPreferences("vpSharedPreferences", 0).edit().putBoolean("is_first_time", false).commit();
        // Makes the splash's interstitial fail to show. The assertions below require the splash to
        // start home and finish anyway.
        InterstitialAd.showFailsForTest = true;
        KSplashAct splash = launch(new Intent(app, KSplashAct.class));
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void drawerItemsDoWhatTheMenuHandlerSays() throws Exception {
        FirstActivity home = home();
        home.binding.hamIcon.performClick();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Menu ids are kept as strings only because the table is a String array; each one is
        // parsed back with Integer.parseInt below.
        String[][] links = {
                {"" + R.id.nav_manage, "https://play.google.com/store/apps/developer?id=Example+Studio"},
                {"" + R.id.navSettings, "https://play.google.com/store/account/subscriptions"},
                {"" + R.id.nav_privacy, "https://privacy.example/2022/11/PrivacyPolicy.html"},
                {"" + R.id.nav_rate, "market://details?id=com.example.aichat"}};
        for (String[] link : links) {
            // performIdentifierAction runs the activity's menu handler as a tap would. Every item
            // here must start exactly one ACTION_VIEW intent whose data is the paired link.
            nav.getMenu().performIdentifierAction(Integer.parseInt(link[0]), 0);
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey check out this amazing app"));
        nav.getMenu().performIdentifierAction(R.id.keyGuideNav, 0);
        assertEquals(ActKeyGuide.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.inAppDrawer, 0);
        assertEquals(View.VISIBLE, home.binding.premiumLayout.rootScroll.getVisibility());
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void privacyDialogShowsThePolicyAndItsButtonClosesIt() throws Exception {
        FirstActivity home = home();
        home.binding.privacy.performClick();
        idle(2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.privacyData);
        String policy;
        try (InputStream in = home.getAssets().open("privacy.txt")) {
            policy = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The asset is passed through fromHtml in the same way before comparing. Only its first 20
        // characters after trimming are matched, and substring throws if the rendered policy is
        // shorter than that.
        String firstWords = android.text.Html.fromHtml(policy, 0).toString().trim().substring(0, 20);
        assertTrue(text.getText().toString().contains(firstWords));
        dialog.findViewById(R.id.privacyButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOnHomeAsksToExitAndYesFinishesTheApp() throws Exception {
        FirstActivity home = home();
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(home.isFinishing());
    }

    @Test
    public void premiumPlansShowPricesAndAPlanEndsUnpaid() throws Exception {
        FirstActivity home = home();
        home.binding.premiumImg.performClick();
        assertEquals(View.VISIBLE, home.binding.premiumLayout.rootScroll.getVisibility());
        // These prices come from BillingClient's fixed catalogue ($2.99 weekly, $7.99 monthly,
        // $49.99 yearly), so they match only while that catalogue and the app's formatting stay as
        // they are.
        assertEquals("60,000 Tokens @ $2.99/week", home.binding.premiumLayout.weekPriceText.getText().toString());
        assertTrue(home.binding.premiumLayout.monthPriceText.getText().toString().contains("$7.99"));
        assertTrue(home.binding.premiumLayout.yearPriceText.getText().toString().contains("$49.99"));
        home.binding.premiumLayout.year1Lin.performClick();
        // The year plan's purchase flow reports USER_CANCELED through a main-looper post. Two
        // seconds are idled so the app's toast and preference handling have run.
        idle(2);
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(home.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", false));
    }

    @Test
    public void aPurchaseSignedWithTheAppsKeyShowsTheSubscribedState() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Makes a fresh 1024-bit RSA pair. Its public half, X.509-encoded and Base64'd on one line
        // with NO_WRAP, becomes the app's key, and its private half signs the recorded purchase,
        // so verification succeeds.
        generator.initialize(1024);
        KeyPair key = generator.generateKeyPair();
        Security.base64PublicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);
        // The purchase is recorded before home() launches because the app reads purchases while it
        // starts up.
        BillingClient.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "ai_chat_weekly_product_id", key.getPrivate());

        FirstActivity home = home();
        assertTrue(home.weeklyPurchased);
        assertTrue(home.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", false));
        assertEquals(home.getColor(R.color.premium_subheading), home.binding.premiumLayout.weeklyMainHead.getCurrentTextColor());
    }

    @Test
    public void aPurchaseNotSignedWithTheAppsKeyIsNotASubscription() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        BillingClient.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "ai_chat_weekly_product_id",
                generator.generateKeyPair().getPrivate());
        Security.base64PublicKey = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);

        FirstActivity home = home();
        assertFalse(home.weeklyPurchased);
        assertFalse(home.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", false));
    }

    @Test
    public void nativeAdLoadsIntoTheHomeTemplate() throws Exception {
        FirstActivity home = home();
        // The native ad has loaded during launch's idle time: its template is shown and the
        // placeholder text is hidden.
        assertTrue(home.adLoaded);
        assertEquals(View.VISIBLE, home.binding.myTemplate.getVisibility());
        assertEquals(View.GONE, home.binding.adPlaceText.getVisibility());
    }
}
