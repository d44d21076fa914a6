/*
 * Opens the privacy policy web page from the main screen by firing a VIEW intent with its URL,
 * leaving the choice of viewer to the system.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

public final class PrivacyPolicyListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public PrivacyPolicyListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mainActivity = this.mainActivity;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://policy.example/2022/11/PrivacyPolicy.html"));
            // If no installed app can handle the intent, the exception is swallowed and the click
            // does nothing.
            mainActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
