/*
 * Keeps one interstitial ad in a static slot and shows it before moving to another screen chosen
 * by an integer option. loadAd requests an ad asynchronously, and InterstitialLoadCallback stores
 * the result in interstitialAd or clears the slot on failure. showAdThenNavigate shows a stored ad
 * and waits for the dismiss callback to navigate; a failed show also runs that callback. With no
 * stored ad it requests one and navigates at once. Options 0 and 4 finish the current activity
 * after starting the next one, options 1 to 3 keep it on the back stack, and any other value
 * starts nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAds {
    /**
     * Shared between InterstitialLoadCallback, which fills it, and showAdThenNavigate, which reads
     * it; null means no ad is ready or the stored one has already been shown.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Returns before the ad arrives; the outcome reaches interstitialAd only through
     * InterstitialLoadCallback.
     */
    public static final void loadAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        // The ad unit id comes from a string resource, so changing the unit needs no code change
        // here.
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_full_screen), build, new InterstitialLoadCallback());
    }

    /**
     * Option map: 0 opens MainActivity and finishes; 1 opens ChatQuickQuestAct; 2 opens
     * KSwiperAct; 3 opens ActMainChat; 4 opens ActMainChat and finishes. For example, option 3
     * leaves the caller open underneath ActMainChat.
     */
    public static final void showAdThenNavigate(final Activity context, final int option) {
        Intrinsics.checkNotNullParameter(context, "context");
        InterstitialAd ad = InterstitialAds.interstitialAd;
        if (ad != null) {
            ad.show(context);
            InterstitialAd interstitialAd = InterstitialAds.interstitialAd;
            if (interstitialAd != null) {
                // Navigation is deferred to the dismiss callback, so the chosen screen opens after
                // the user closes the ad rather than while it is on screen.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The slot is cleared and a new load starts before navigating, so a fresh
                        // ad can be ready for the next call.
                        InterstitialAds.interstitialAd = null;
                        InterstitialAds.loadAd(context);
                        if (option == 0) {
                            context.startActivity(new Intent(context, MainActivity.class));
                            context.finish();
                        } else if (option != 1) {
                            if (option != 2) {
                                if (option != 3) {
                                    if (option == 4) {
                                        context.startActivity(new Intent(context, ActMainChat.class));
                                        context.finish();
                                    }
                                } else {
                                    context.startActivity(new Intent(context, ActMainChat.class));
                                }
                            } else {
                                context.startActivity(new Intent(context, KSwiperAct.class));
                            }
                        } else {
                            context.startActivity(new Intent(context, ChatQuickQuestAct.class));
                        }
                        Log.d("InterAdTesting", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        Log.d("InterAdTesting", "The ad failed to show.");
                        InterstitialAds.interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The slot is cleared as soon as the ad appears, so another call made
                        // while it is showing takes the no-ad branch.
                        InterstitialAds.interstitialAd = null;
                        Log.d("InterAdTesting", "The ad was shown.");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Log.d("InterAdTesting", "The ad clicked.");
                    }
                });
                return;
            }
            return;
        }
        // No ad is ready, so one is requested for later and navigation happens right away with the
        // same option mapping as the dismiss callback.
        InterstitialAds.interstitialAd = null;
        loadAd(context);
        if (option == 0) {
            context.startActivity(new Intent(context, MainActivity.class));
            context.finish();
        } else if (option != 1) {
            if (option != 2) {
                if (option != 3) {
                    if (option == 4) {
                        context.startActivity(new Intent(context, ActMainChat.class));
                        context.finish();
                    }
                } else {
                    context.startActivity(new Intent(context, ActMainChat.class));
                }
            } else {
                context.startActivity(new Intent(context, KSwiperAct.class));
            }
        } else {
            context.startActivity(new Intent(context, ChatQuickQuestAct.class));
        }
    }
}
