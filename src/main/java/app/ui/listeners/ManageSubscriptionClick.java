/*
 * Click listener that sends the user from the token activity to the Google Play subscriptions page
 * by firing a VIEW intent for a fixed web address.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.TokenRemainAct;
import kotlin.jvm.internal.Intrinsics;

public final class ManageSubscriptionClick implements View.OnClickListener {
    public final TokenRemainAct activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Uri link = Uri.parse("https://play.google.com/store/account/subscriptions");
            // A generic VIEW intent lets the system choose the handler, so the Play Store app or a
            // browser may open it.
            Intent intent = new Intent("android.intent.action.VIEW", link);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ManageSubscriptionClick(TokenRemainAct activity) {
        this.activity = activity;
    }
}
