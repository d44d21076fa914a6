/*
 * Exercises the premium panel on the categories screen through the billing library. The weekly
 * test opens the panel, checks the weekly price label and taps the plan; the purchase ends unpaid,
 * so a toast appears and no subscription flag is stored. The signature test records a one-year
 * purchase signed with a fresh RSA key and builds the screen twice. First Security's public key is
 * set to an unrelated key, then to the signer's, and only the second build may count the purchase.
 */
package chatentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import app.billing.Security;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The premium panel on the categories screen: a plan ends unpaid; only a verified purchase is taken. */
@RunWith(RobolectricTestRunner.class)
public class ChatEntryPlansTest {

    @Test
    public void weeklyPlanEndsUnpaid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the billing callbacks posted to the main looper run before the screen's
        // state is read.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.premiumImg).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.premiumLayout).getVisibility());
        assertEquals("60,000 Tokens @ $2.99/week", ((TextView) main.findViewById(R.id.weekPriceText)).getText().toString());

        main.findViewById(R.id.weeklyLin).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(main.weeklyPurchased);
        // The lookup defaults to true, so this passes only if false was stored.
        assertFalse(main.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", true));
    }

    /** A recorded purchase counts only when the app's licence key verifies its signature. */
    @Test
    public void purchaseIsTakenOnlyWhenItsSignatureVerifies() throws Exception {
        // Each call makes a fresh key pair, so the other key cannot verify anything the signer
        // signed.
        KeyPair signer = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        BillingClient.recordPurchaseForTest(RuntimeEnvironment.getApplication(), "ai_chat_1year_product_id", signer.getPrivate());
        // base64PublicKey is static; its value is saved here and restored in finally so later
        // tests see the app's own key.
        String appKey = Security.base64PublicKey;
        try {
            // The public key is given as its X.509 encoding in Base64 without line breaks.
            Security.base64PublicKey = Base64.encodeToString(other.getPublic().getEncoded(), Base64.NO_WRAP);
            MainActivity unpaid = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(unpaid.oneYearPurchased);
            assertFalse(unpaid.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", true));
            // With the purchase rejected, the continue button stays visible.
            assertEquals(View.VISIBLE, unpaid.findViewById(R.id.continueClick).getVisibility());

            Security.base64PublicKey = Base64.encodeToString(signer.getPublic().getEncoded(), Base64.NO_WRAP);
            MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(paid.oneYearPurchased);
            assertTrue(paid.getSharedPreferences("billingPref", 0).getBoolean("isOneSubscribed", false));
            // With the purchase accepted, the continue button is hidden.
            assertEquals(View.GONE, paid.findViewById(R.id.continueClick).getVisibility());
        } finally {
            Security.base64PublicKey = appKey;
        }
    }
}
