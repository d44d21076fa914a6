/*
 * Screen for choosing between the user's own API key and the built-in one. It only shows the
 * current choice and hands itself to four click listeners, which do the saving and switching
 * through the public binding, inputMethodManager and getPrefs.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.KeyGuideBinding;
import app.ui.listeners.DefaultKeyClickListener;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.OpenAiLoginClickListener;
import app.ui.listeners.SaveKeyClickListener;

/**
 * Own API key: save one (prefs userKeyValue, userKeyEnable), go back to the default key, open
 * the page where a key is made.
 */
public final class ActKeyGuide extends AppCompatActivity {
    /**
     * Public so the listener classes can reach the input and text views.
     */
    public KeyGuideBinding binding;
    public InputMethodManager inputMethodManager;
    private SharedPreferences prefs;

    /** The "billingPref" file, which the chat screen reads the key settings from too. */
    public final SharedPreferences getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = KeyGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Must be set before the status text below is chosen and before any listener calls
        // getPrefs.
        prefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // userKeyEnable defaults to false, so with nothing saved the text says the default key is
        // in use.
        binding.defaultKeyText.setText(prefs.getBoolean("userKeyEnable", false)
                ? R.string.key_currently_using_own_text : R.string.key_currently_using_default_text);
        binding.saveKeyButton.setOnClickListener(new SaveKeyClickListener(this));
        binding.defaultKeyButton.setOnClickListener(new DefaultKeyClickListener(this));
        binding.gptWebLink.setOnClickListener(new OpenAiLoginClickListener(this));
        binding.backButton.setOnClickListener(new FinishClickListener(this));
    }
}
