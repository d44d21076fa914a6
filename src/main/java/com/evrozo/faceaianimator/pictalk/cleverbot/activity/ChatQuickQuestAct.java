/*
 * Inflates the quick-question screen through its view binding and labels the seven question rows
 * with texts read by ActAnswer.readAnswer. It then wires every tappable view to its own listener
 * class, each constructed with this activity. Because the listeners receive only the activity,
 * binding must be assigned in onCreate before any of them can run. The privacy fields stay null
 * after onCreate.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ChatQuickQuestBinding;
import app.ui.listeners.QuickQuestion1Listener;
import app.ui.listeners.QuickQuestion3Listener;
import app.ui.listeners.ChatQuickQuestNavListener;
import app.ui.listeners.QuickQuestion6Listener;
import app.ui.listeners.CloseClickListener;
import app.ui.listeners.OpenKeyGuideClickListener;
import app.ui.listeners.PrivacyPolicyDialogListener;
import app.ui.listeners.QuickQuestion4Listener;
import app.ui.listeners.QuickQuestion5Listener;
import app.ui.listeners.QuickQuestion2Listener;
import app.ui.listeners.QuickQuestion7Listener;

/**
 * The AI Chat tab's first screen: seven quick questions (each opens ActAnswer), the key guide,
 * the categories screen (MainActivity) and the privacy dialog.
 */
public final class ChatQuickQuestAct extends AppCompatActivity {
    /**
     * Public, so listener classes that are handed only this activity can reach the views through
     * it.
     */
    public ChatQuickQuestBinding binding;
    public AlertDialog privacyDialog;
    public StringBuilder privacyBuilder;
    public TextView privacyText;
    public ScrollView privacyScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView, and its rootView is what becomes the content, so every
        // binding field refers to a view that is on screen.
        binding = ChatQuickQuestBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The order sets the key numbering: questions[2] is question3Layout, so its label shows
        // element 0 of readAnswer for main_question3; the cast throws ClassCastException if a
        // row's first child is not a TextView.
        RelativeLayout[] questions = {binding.question1Layout, binding.question2Layout, binding.question3Layout,
                binding.question4Layout, binding.question5Layout, binding.question6Layout, binding.question7Layout};
        // Each row's first child is its label; the text is the question ActAnswer shows for it.
        for (int i = 0; i < questions.length; i++) {
            ((TextView) questions[i].getChildAt(0)).setText(ActAnswer.readAnswer(this, "main_question" + (i + 1))[0]);
        }
        // There is one listener class per row rather than one indexed listener, so changing what a
        // row does means editing that row's class.
        binding.question1Layout.setOnClickListener(new QuickQuestion1Listener(this));
        binding.question2Layout.setOnClickListener(new QuickQuestion2Listener(this));
        binding.question3Layout.setOnClickListener(new QuickQuestion3Listener(this));
        binding.question4Layout.setOnClickListener(new QuickQuestion4Listener(this));
        binding.question5Layout.setOnClickListener(new QuickQuestion5Listener(this));
        binding.question6Layout.setOnClickListener(new QuickQuestion6Listener(this));
        binding.question7Layout.setOnClickListener(new QuickQuestion7Listener(this));
        binding.backButton.setOnClickListener(new CloseClickListener(this));
        binding.keyGuideImage.setOnClickListener(new OpenKeyGuideClickListener(this));
        binding.exploreButton.setOnClickListener(new ChatQuickQuestNavListener(this));
        binding.privacyButton.setOnClickListener(new PrivacyPolicyDialogListener(this));
    }
}
