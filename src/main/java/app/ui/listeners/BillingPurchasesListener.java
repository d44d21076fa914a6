/*
 * Applies the result of a subscription purchase query to the main chat screen. A successful reply
 * with no purchases wipes the stored subscription flag and tokens, resets the in-memory plan flags
 * and then refreshes the premium status. A successful reply with purchases is passed whole to
 * handlePurchases. A failed reply does nothing, so the last known state stays in place.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.List;

public final class BillingPurchasesListener implements PurchasesResponseListener {
    /**
     * The screen whose preferences, plan flags and premium status this listener updates.
     */
    public final ActMainChat activity;

    public BillingPurchasesListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ActMainChat actMainChat = this.activity;
        Job state = ActMainChat.chatJob;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        // A non-zero response code leaves both the stored and the in-memory state untouched.
        if (billingResult.getResponseCode() == 0) {
            // An empty list clears every subscription record: the flag, the three tokens and all
            // plan booleans. All of them are cleared before updatePremiumStatus runs.
            if (!(!list.isEmpty())) {
                // Each key gets its own editor and its own apply call. Because apply writes to
                // disk in the background, the four writes are queued one after another and none
                // waits for an earlier one to reach storage.
                SharedPreferences.Editor editorEdit = actMainChat.getPrefs().edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("isOneSubscribed", false);
                    if (editorPutBoolean != null) {
                        editorPutBoolean.apply();
                    }
                }
                SharedPreferences.Editor editorEdit2 = actMainChat.getPrefs().edit();
                if (editorEdit2 != null) {
                    SharedPreferences.Editor editorPutString = editorEdit2.putString("purchaseTokenW", "");
                    if (editorPutString != null) {
                        editorPutString.apply();
                    }
                }
                SharedPreferences.Editor editorEdit3 = actMainChat.getPrefs().edit();
                if (editorEdit3 != null) {
                    SharedPreferences.Editor editorPutString2 = editorEdit3.putString("purchaseTokenM", "");
                    if (editorPutString2 != null) {
                        editorPutString2.apply();
                    }
                }
                SharedPreferences.Editor editorEdit4 = actMainChat.getPrefs().edit();
                if (editorEdit4 != null) {
                    SharedPreferences.Editor editorPutString3 = editorEdit4.putString("purchaseTokenY", "");
                    if (editorPutString3 != null) {
                        editorPutString3.apply();
                    }
                }
                actMainChat.anyPurchased = false;
                actMainChat.weeklyPurchased = false;
                actMainChat.oneMonthPurchased = false;
                actMainChat.threeMonthPurchased = false;
                actMainChat.oneYearPurchased = false;
                actMainChat.updatePremiumStatus();
                return;
            }
            // With two purchases, for example, the log line ends in 2 and both purchases go to
            // handlePurchases. The stored tokens are not touched on this path.
            Log.i("billingError", Intrinsics.stringPlus("initBillingClient: Acknowledge Purchased Items =Error 333 = ", Integer.valueOf(list.size())));
            actMainChat.handlePurchases(list);
        }
    }
}
