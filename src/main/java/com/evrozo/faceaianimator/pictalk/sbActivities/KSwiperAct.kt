/*
 * Sets the swiper layout and gives its close and privacy images listeners built on this activity;
 * the tabs come from the fragment the layout declares, not from code here.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners2.CloseActivityClickListener
import app.ui.listeners2.SwiperPrivacyListener
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R

/**
 * The face animator: a bar with close and privacy buttons over MainTabsFragment (Demo, Camera,
 * Downloads), which the layout's fragment container hosts.
 */
class KSwiperAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids must exist in this layout; a missing one returns null and the call on it
        // throws.
        setContentView(R.layout.kh_act_swiper)
        findViewById<ImageView>(R.id.swiperClose).setOnClickListener(CloseActivityClickListener(this))
        findViewById<ImageView>(R.id.swiperPrivacy).setOnClickListener(SwiperPrivacyListener(this))
    }
}
