/*
 * Click handler that opens the privacy policy web page in whatever app handles a VIEW intent for
 * that address. Any exception, for example when no browser is installed, is caught and ignored, so
 * the click then has no visible effect.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyLinkListener implements View.OnClickListener {
    public final ActMainChat owner;

    public PrivacyPolicyLinkListener(ActMainChat actMainChat) {
        this.owner = actMainChat;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity actMainChat = this.owner;
        Intrinsics.checkNotNullParameter(actMainChat, "this$0");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://policy.example/2022/11/PrivacyPolicy.html"));
            actMainChat.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
