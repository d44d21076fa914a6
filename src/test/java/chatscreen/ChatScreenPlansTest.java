/*
 * Checks the plan prices in the premium layout and the rule that choosing a plan while another is
 * active first asks for confirmation. weeklyPurchased is set directly to mark the weekly plan
 * active. The first tap on the monthly plan shows an alert whose positive button sets confirmed.
 * The second tap goes on to the purchase flow, which here ends unpaid and clears confirmed again.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenPlansTest extends ChatScreenRig {

    @Test
    public void plansShowTheirPricesAndAnotherActivePlanNeedsTheCancelNotice() {
        ActMainChat activity = open(null).get();

        assertEquals("60,000 Tokens @ $2.99/week", activity.binding.premiumLayout.weekPriceText.getText().toString());
        assertEquals("Unlimited Tokens @ $49.99/year", activity.binding.premiumLayout.yearPriceText.getText().toString());

        activity.weeklyPurchased = true;
        activity.binding.premiumLayout.month1Lin.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.confirmed);
        // Once confirmed, a second tap skips the notice and starts the purchase.
        activity.binding.premiumLayout.month1Lin.performClick();
        settle();

        // The purchase flow ran and ended unpaid: the confirmation is used up and no plan was bought.
        assertTrue(!activity.confirmed && !activity.oneMonthPurchased);
        assertTrue(!prefs.getBoolean("isOneSubscribed", false));
    }
}
