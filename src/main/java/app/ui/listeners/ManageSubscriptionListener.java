/*
 * Click handler that opens the store's subscription management page with a VIEW intent started
 * from the main screen. Any exception from startActivity, such as no app being able to handle the
 * address, is printed and swallowed, so the click never crashes the screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ManageSubscriptionListener implements View.OnClickListener {
    public final MainActivity owner;

    public ManageSubscriptionListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity mainActivity = this.owner;
        int i = MainActivity.initMarker;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        try {
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
