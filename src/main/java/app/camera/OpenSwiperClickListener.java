/*
 * Opens the KSwiperAct activity from a TryFaceFragment when clicked, using the fragment's context.
 * The fragment's prefs must be set before the click.
 */
package app.camera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSwiperClickListener implements View.OnClickListener {
    public final TryFaceFragment fragment;

    public OpenSwiperClickListener(TryFaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TryFaceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any exception from building or starting the intent is caught and dropped, leaving the
        // screen unchanged.
        try {
            SharedPreferences prefs = fragment.prefs;
            if (prefs == null) {
                // A null prefs throws here, but the catch below takes that exception too, so the
                // click then does nothing.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefBill");
                throw null;
            }
            Intent intent = !prefs.getBoolean("isOneSubscribed", false) ? new Intent(fragment.requireContext(), KSwiperAct.class) : new Intent(fragment.requireContext(), KSwiperAct.class);
            fragment.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
