/*
 * Runs once the Mobile Ads SDK reports that it has initialized, then prepares the dialogue list
 * screen's ads. It reads the saved heart count into the shared RewardAdHolder. It starts a
 * rewarded-ad load only if none is already held, and then starts an interstitial load. The two
 * load callbacks receive their results asynchronously.
 */
package app.ui.listeners2;

import android.content.res.Resources;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import app.ads2.InterstitialLoadCallback;
import app.ads2.RewardAdHolder;
import app.ads2.RewardLoadCallback;
import app.network.PrefManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitCompleteListener implements OnInitializationCompleteListener { public final KDialogueListAct activity; public AdsInitCompleteListener(KDialogueListAct activity) { this.activity = activity; }
    @Override public final void onInitializationComplete(InitializationStatus initializationStatus) { KDialogueListAct a = activity; Intrinsics.checkNotNullParameter(a, "this$0"); Intrinsics.checkNotNullParameter(initializationStatus, "initializationStatus"); Intrinsics.checkNotNullParameter(a, "activity"); PrefManager pref = new PrefManager(a);
            pref.getListLength();
            // Copies the stored heart count into the static holder, so other code can read it
            // without opening preferences again.
            RewardAdHolder.hearts = pref.getAvailHearts();
            // The null test skips the request when a rewarded ad is already held, so a repeated
            // initialization does not load a second one.
            if (RewardAdHolder.rewardedAd == null) { AdRequest adRequest = new AdRequest.Builder().build(); Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()"); RewardedAd.load(a, a.getResources().getString(R.string.reward_video_ad), adRequest, new RewardLoadCallback()); }
            Intrinsics.checkNotNullParameter(a, "activity");
            // If the ad unit string is missing, Resources.NotFoundException is printed and
            // swallowed, and the interstitial is simply not loaded.
            try { AdRequest adRequest = new AdRequest.Builder().build(); Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()"); InterstitialAd.load(a, a.getResources().getString(R.string.bidding_interstitial_full_screen), adRequest, new InterstitialLoadCallback()); } catch (Resources.NotFoundException e) { e.printStackTrace(); } } }
