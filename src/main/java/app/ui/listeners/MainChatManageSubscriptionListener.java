/*
 * On click, the held activity starts an ACTION_VIEW intent for the store's subscription management
 * page. Any exception thrown while building or starting it is caught and printed.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

/**
 * Opens the store's subscription management page through a VIEW intent. If no app can handle the
 * intent, the exception is printed and the click has no other effect.
 */
public final class MainChatManageSubscriptionListener implements View.OnClickListener {
    public final ActMainChat activity;

    public MainChatManageSubscriptionListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Both parsing and starting sit inside the try, so a failure at either step ends up in the
        // catch.
        try {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
