/*
 * Opens the privacy policy web page through a plain ACTION_VIEW intent when the link view is
 * tapped.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KPrivacyPolicyAct;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyLinkListener implements View.OnClickListener {
    public final KPrivacyPolicyAct activity;

    @Override
    public final void onClick(View view) {
        Activity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // No chooser or resolve check is made; the system picks whichever app handles the VIEW
        // action for this web address, and the policy activity stays open underneath.
        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://appmaker.example/2022/11/PrivacyPolicy.html")));
    }

    public PrivacyPolicyLinkListener(KPrivacyPolicyAct activity) {
        this.activity = activity;
    }
}
