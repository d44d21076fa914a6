/*
 * Handles acceptance on the privacy policy screen. It starts KSplashAct, writes "is_first_time" as
 * false through the activity's PrefManager editor, and finishes the policy activity so it is not
 * left behind the splash.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import app.network.PrefManager;
import com.evrozo.faceaianimator.pictalk.sbActivities.KPrivacyPolicyAct;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final KPrivacyPolicyAct activity;

    @Override
    public final void onClick(View view) {
        KPrivacyPolicyAct this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, KSplashAct.class));
        PrefManager prefManager = this$0.vpSharePreferences;
        // If vpSharePreferences was never assigned, Kotlin's uninitialized-property exception is
        // thrown, and the splash activity has already been started by then.
        if (prefManager != null) {
            prefManager.editor.putBoolean("is_first_time", false);
            prefManager.editor.apply();
            this$0.finish();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vpSharePreferences");
        throw null;
    }

    public PrivacyAcceptListener(KPrivacyPolicyAct activity) {
        this.activity = activity;
    }
}
