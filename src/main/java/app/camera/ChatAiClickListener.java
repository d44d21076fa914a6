/*
 * Opens the quick-question chat when the fragment's chat button is clicked. Users without a
 * subscription first see an interstitial ad whenever one is loaded. Any exception, including an
 * unset billing preference, is swallowed, so the click then does nothing.
 */
package app.camera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAds;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAiClickListener implements View.OnClickListener {
    public final ChatAiFragment fragment;

    public ChatAiClickListener(ChatAiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ChatAiFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            Intent intent = null;
            SharedPreferences sharedPreferences = fragment.sharedPrefBill;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefBill");
                throw null;
            }
            // isOneSubscribed comes from the billingPref store loaded in
            // ChatAiFragment.onCreateView. It defaults to false, so a user with no stored value
            // counts as unsubscribed.
            if (!sharedPreferences.getBoolean("isOneSubscribed", false)) {
                if (InterstitialAds.interstitialAd != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The ad helper gets the activity and the value 1 and handles what follows, so
                    // this path starts no activity itself.
                    InterstitialAds.showAdThenNavigate(activity, 1);
                    return;
                }
                intent = new Intent(fragment.requireActivity(), ChatQuickQuestAct.class);
            } else {
                intent = new Intent(fragment.requireActivity(), ChatQuickQuestAct.class);
            }
            fragment.startActivity(intent);
        } catch (Exception unused) {
        }
    }
}
