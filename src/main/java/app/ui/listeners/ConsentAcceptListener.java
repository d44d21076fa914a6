/*
 * Click handler for the consent screen: it marks the first visit as done, opens the splash screen,
 * then closes the consent screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActUserConsent;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentAcceptListener implements View.OnClickListener {
    public final ActUserConsent activity;

    public ConsentAcceptListener(ActUserConsent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActUserConsent this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SharedPreferences sharedPreferences = this$0.sharedPref;
        // sharedPref must be set before any click; if it is not, the Kotlin helper throws and
        // nothing is written.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        sharedPreferences.edit().putBoolean("firstTimeInside", false).apply();
        this$0.startActivity(new Intent(this$0, SplashChatAct.class));
        // Finishing takes the consent screen off the back stack.
        this$0.finish();
    }
}
