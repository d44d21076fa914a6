/*
 * Purchases update callback for ActMainChat. Codes other than 0 are ignored. With code 0, a
 * non-empty list goes to handlePurchases. An empty list writes isOneSubscribed = false, empties
 * the weekly, monthly and yearly tokens, clears the five in-memory flags and then calls
 * updatePremiumStatus. The effects reach the activity through getPrefs and its fields.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.util.List;

/**
 * Purchase update listener for ActMainChat. On an OK result it either handles the purchases or
 * clears every stored subscription.
 */
public final class MainChatPurchasesUpdatedListener implements PurchasesUpdatedListener {
    /**
     * Every read and write below goes to this activity's fields and preferences.
     */
    public final ActMainChat mainChat;

    public MainChatPurchasesUpdatedListener(ActMainChat mainChat) {
        this.mainChat = mainChat;
    }
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {
        // 0 is the billing library's OK response code. Any other code is ignored and leaves state
        // unchanged.
        int responseCode = 0;
        // The arguments are not null-checked. A null result or list throws here or at isEmpty.
        if (billingResult.getResponseCode() == responseCode) {

            // A non-empty list is passed on whole to handlePurchases, which decides the
            // subscription state.
            if (!purchaseList.isEmpty()) {
                // Logs the count of purchases before they are handed over.
                Log.i("billingError", "initBillingClient: Purchased Items =Error 333 = " + purchaseList.size());
                mainChat.handlePurchases(purchaseList);
            } else {

                // An empty OK result means nothing is owned. The steps below reset the persisted
                // flag and every stored purchase token.
                SharedPreferences.Editor prefs = mainChat.getPrefs().edit();
                // getPrefs().edit() runs anew for each key, so every write has its own editor.
                if (prefs != null) {
                    SharedPreferences.Editor edited = prefs.putBoolean("isOneSubscribed", false);
                    if (edited != null) {

                        SharedPreferences.Editor toApply = edited;

                        toApply.apply();
                    }
                }

                // Tokens are set to the empty string, not removed, so the keys remain in the
                // preferences.
                prefs = mainChat.getPrefs().edit();
                if (prefs != null) {
                    // The weekly, monthly and yearly tokens are each cleared with their own editor
                    // and apply(). Each write is asynchronous and separate, so the four are not
                    // atomic together.
                    SharedPreferences.Editor edited = prefs.putString("purchaseTokenW", "");
                    if (edited != null) {

                        SharedPreferences.Editor toApply = edited;

                        toApply.apply();
                    }
                }

                // Same steps as above, for the monthly token key.
                prefs = mainChat.getPrefs().edit();
                if (prefs != null) {
                    SharedPreferences.Editor edited = prefs.putString("purchaseTokenM", "");
                    if (edited != null) {

                        SharedPreferences.Editor toApply = edited;

                        toApply.apply();
                    }
                }

                // Same steps again, for the yearly token key.
                prefs = mainChat.getPrefs().edit();
                if (prefs != null) {
                    SharedPreferences.Editor edited = prefs.putString("purchaseTokenY", "");
                    if (edited != null) {
                        SharedPreferences.Editor toApply = edited;

                        toApply.apply();
                    }
                }

                // The in-memory flags are reset to match the cleared preferences before
                // updatePremiumStatus refreshes the UI.
                this.mainChat.anyPurchased = false;
                this.mainChat.weeklyPurchased = false;
                this.mainChat.oneMonthPurchased = false;
                this.mainChat.threeMonthPurchased = false;
                this.mainChat.oneYearPurchased = false;
                // Called last, once all preference writes are queued and every flag is false.
                this.mainChat.updatePremiumStatus();

            }
        }

    }
}
