/*
 * Shows the privacy layout and hands its two views to listeners built on this activity; onCreate
 * records nothing itself, so accepting and opening the link happen only in PrivacyAcceptListener
 * and PrivacyPolicyLinkListener.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.os.Bundle
import android.view.View
import app.ui.listeners2.PrivacyAcceptListener
import app.ui.listeners2.PrivacyPolicyLinkListener
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R

/**
 * First-run consent screen: accepting records it and goes back to the splash; the link opens the
 * privacy policy in the browser.
 */
class KPrivacyPolicyAct : KBaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kh_act_privacy_policy)
        findViewById<View>(R.id.privacyAccept).setOnClickListener(PrivacyAcceptListener(this))
        findViewById<View>(R.id.privacyLink).setOnClickListener(PrivacyPolicyLinkListener(this))
    }
}
