/*
 * Opens the Google Play subscriptions management page through an ACTION_VIEW intent, where the
 * user can manage or cancel a subscription.
 */
package app.ui.listeners2;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSubscriptionsListener implements View.OnClickListener { public final FirstActivity activity; public OpenSubscriptionsListener(FirstActivity activity) { this.activity = activity; }
    @Override public final void onClick(View view) { FirstActivity a = activity; int d = FirstActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(a, "this$0");
            try { android.net.Uri uri = android.net.Uri.parse("https://play.google.com/store/account/subscriptions");
                // If no app can handle the intent, the exception is printed and the tap has no
                // effect.
                a.startActivity(new android.content.Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) { e.printStackTrace(); } } }
