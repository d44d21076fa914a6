package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import d.d.a.a.g_2;
import d.d.a.a.j_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BillingPurchasesListener implements j_2 {
    public final ActMainChat activity;

    public BillingPurchasesListener(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override // d.d.a.a.j_2
    public final void a(g_2 billingResult, List list) {
        ActMainChat actMainChat = this.activity;
        i.a.d1 state = ActMainChat.staticState;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "newBillingResult");
        Intrinsics.checkNotNullParameter(list, "purchaseList");
        // A non-zero a_4 leaves both the stored and the in-memory state untouched.
        if (billingResult.a_4 == 0) {
            // An empty list clears every subscription record: the flag, the three tokens and all
            // plan booleans. All of them are cleared before refreshSubscriptionState runs.
            if (!(!list.isEmpty())) {
                // Each value goes through its own editor with apply(), which writes in the
                // background. The fields below change at once.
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
                actMainChat.subscribed = false;
                actMainChat.weeklyPurchased = false;
                actMainChat.oneMonthPurchased = false;
                actMainChat.otherPlanPurchased = false;
                actMainChat.oneYearPurchased = false;
                actMainChat.refreshSubscriptionState();
                return;
            }
            // A non-empty list goes to handlePurchases unchanged. The log shows only the count,
            // e.g. "= 2" for two purchases.
            Log.i("billingError", Intrinsics.stringPlus("initBillingClient: Acknowledge Purchased Items =Error 333 = ", Integer.valueOf(list.size())));
            actMainChat.handlePurchases(list);
        }
    }
}
