/*
 * Handles the end of an interstitial ad. Whether the ad is closed or fails to show, it clears the
 * shared InterstitialAdHolder slot, starts loading the next interstitial and opens targetClass.
 * The result of that load reaches the holder through InterstitialLoadCallback.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final String dialogTag;
    public final Class<?> targetClass;

    @Override
    public void onAdShowedFullScreenContent() {
    }

    public InterstitialDismissCallback(Activity activity, Class<?> targetClass, String dialogTag) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.dialogTag = dialogTag;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdHolder.interstitialAd = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdHolder.interstitialAd = null;
        Activity activity = this.activity;

        // Only the load is guarded; a missing ad unit string is printed, and the navigation below
        // still happens.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.getResources().getString(R.string.bidding_interstitial_full_screen), adRequest, new InterstitialLoadCallback());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Passes dialogTag under the "dailog" key and showAd as false to the next screen.
        this.activity.startActivity(new Intent(this.activity, this.targetClass).putExtra("dailog", this.dialogTag).putExtra("showAd", false));
    }
}
