/*
 * Puts up the consent layout and gives the Accept button a ConsentAcceptListener built on this
 * activity, which can reach the stored preferences through the public sharedPref field.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.ui.listeners.ConsentAcceptListener;

/**
 * Consent screen of the chat half: Accept records it (firstTimeInside = false) and goes on
 * through the chat splash.
 */
public final class ActUserConsent extends AppCompatActivity {
    public SharedPreferences sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_consent);
        // Assigned before the listener is attached, so it is set before any click can reach the
        // listener; billingPref is the same file KSplashAct and LaunchApp open.
        sharedPref = getSharedPreferences("billingPref", MODE_PRIVATE);
        findViewById(R.id.btnAccept).setOnClickListener(new ConsentAcceptListener(this));
    }
}
