/*
 * Fills the token screen from the launching intent: the serialized ChatTokenUsage gives three
 * limits, three boolean extras say which plans are on, and showPlan turns each pair into a status
 * label and a count.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.chat.model.ChatTokenUsage;
import app.databinding.ActivityTokenRemainBinding;
import app.ui.listeners.CloseClick;
import app.ui.listeners.ManageSubscriptionClick;

/**
 * Remaining tokens per plan, from the extras the chat screen sends: subsDetailModel (the
 * ChatTokenUsage) and isWeeklyDone / is1MonthDone / is1YearDone (which plans are active).
 */
public final class TokenRemainAct extends AppCompatActivity {
    public ActivityTokenRemainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTokenRemainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        Intent intent = getIntent();
        // Null when the extra is absent; the three plans are then not filled and keep whatever
        // text the layout gives them.
        ChatTokenUsage usage = (ChatTokenUsage) intent.getSerializableExtra("subsDetailModel");
        if (usage != null) {
            // A missing flag reads as false, so that plan shows as inactive with 0 tokens.
            showPlan(intent.getBooleanExtra("isWeeklyDone", false), usage.getWeeklyLimit(), binding.weekActive, binding.weeklyTokens);
            showPlan(intent.getBooleanExtra("is1MonthDone", false), usage.getMonthlyLimit(), binding.monthActive, binding.monthlyTokens);
            showPlan(intent.getBooleanExtra("is1YearDone", false), usage.getYearlyLimit(), binding.yearActive, binding.yearlyTokens);
        }
        binding.imgBack.setOnClickListener(new CloseClick(this));
        binding.manageSubsText.setOnClickListener(new ManageSubscriptionClick(this));
    }

    /**
     * The count is shown only for an active plan: active with a limit of 500 shows token_active
     * and "500", while inactive shows token_inactive and "0" whatever the limit.
     */
    private void showPlan(boolean active, int tokens, TextView activeText, TextView tokensText) {
        activeText.setText(active ? R.string.token_active : R.string.token_inactive);
        tokensText.setText(active ? String.valueOf(tokens) : "0");
    }
}
