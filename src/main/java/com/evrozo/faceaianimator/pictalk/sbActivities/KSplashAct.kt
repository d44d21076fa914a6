/*
 * Decides on each launch between the consent screen and the ad-backed splash. A first run starts
 * KPrivacyPolicyAct and finishes at once. Otherwise an interstitial load starts and splashRunnable
 * is posted on the main thread to act after the delay. onDestroy removes that runnable, so it runs
 * only while this activity has not been destroyed.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.listeners2.SplashAdRunnable
import app.ui.listeners2.SplashInterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R

/**
 * Launcher. On the first run it sends the user to the privacy policy; otherwise it loads the
 * splash interstitial and, after a delay, SplashAdRunnable shows it or opens FirstActivity.
 */
class KSplashAct : KBaseAct() {

    @JvmField
    var interstitialAd: InterstitialAd? = null
    lateinit var prefs: SharedPreferences
    private val splashHandler = Handler(Looper.getMainLooper())
    private val splashRunnable = SplashAdRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kh_act_splash)
        // Assigned before the first-run check, so prefs is set even when onCreate returns early.
        prefs = getSharedPreferences("billingPref", MODE_PRIVATE)
        // "is_first_time" is cleared only by PrivacyAcceptListener.
        if (vpSharePreferences.pref.getBoolean("is_first_time", true)) {
            startActivity(Intent(this, KPrivacyPolicyAct::class.java))
            finish()
            return
        }
        InterstitialAd.load(
            this,
            getString(R.string.interstitial_full_screen),
            AdRequest.Builder().build(),
            SplashInterstitialLoadCallback(this)
        )
        // The 4.8 s wait is fixed and does not depend on the ad load finishing.
        splashHandler.postDelayed(splashRunnable, 4800L)
    }

    override fun onDestroy() {
        // Leaving the splash early must not open FirstActivity afterwards.
        splashHandler.removeCallbacks(splashRunnable)
        super.onDestroy()
    }
}
