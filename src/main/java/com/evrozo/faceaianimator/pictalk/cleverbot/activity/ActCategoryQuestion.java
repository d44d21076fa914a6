package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.ui.listeners.Category1Question5Listener;
import app.ui.listeners.Category1Question6ClickListener;
import app.ui.listeners.Category1Question7ClickListener;
import app.ui.listeners.Category2Question4Listener;
import app.ui.listeners.Category3Question1Listener;
import app.ui.listeners.Category3Question2Listener;
import app.ui.listeners.Category3Question4Listener;
import app.ui.listeners.Category4Question2ClickListener;
import app.ui.listeners.Category4Question4Listener;
import app.ui.listeners.Category5Question4Listener;
import app.ui.listeners.Category6Question1ClickListener;
import app.ui.listeners.Category6Question3Listener;
import app.ui.listeners.CategoryClickListener;
import app.ui.listeners.CategoryFiveClickListener;
import app.ui.listeners.CategoryFourClickListener;
import app.ui.listeners.CategoryQuestion1ClickListener;
import app.ui.listeners.CategoryQuestion1Listener;
import app.ui.listeners.CategoryQuestion2ClickListener;
import app.ui.listeners.CategoryQuestion2Listener;
import app.ui.listeners.CategoryQuestion3Listener;
import app.ui.listeners.CategoryQuestion3Listener2;
import app.ui.listeners.CategoryQuestion5ClickListener;
import app.ui.listeners.CategoryQuestion5Listener;
import app.ui.listeners.CategoryQuestion6ClickListener;
import app.ui.listeners.CategoryQuestion6Listener;
import app.ui.listeners.CategoryQuestionBackClickListener;
import app.ui.listeners.OpenAnswerListener;
import app.ui.listeners.OpenCategory1Question4Listener;
import app.ui.listeners.OpenCategory2Question3Listener;
import app.ui.listeners.OpenCategory3Question3Listener;

/**
 * Lists the questions of the category named by the extra "category" ("1".."6"); each opens
 * ActAnswer through its own listener. Back closes the screen, the chat button opens ActMainChat.
 */
public final class ActCategoryQuestion extends AppCompatActivity {
    public static final int REQUEST_CODE = 0, initMarker = REQUEST_CODE, Companion = REQUEST_CODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_category_question);
        String category = getIntent().getStringExtra("category");
        View.OnClickListener[] questions;
        // Slot i of each array opens "category<C>_question<i+1>".
        switch (String.valueOf(category)) {
            case "1":
                questions = new View.OnClickListener[]{new CategoryQuestion1ClickListener(this), new CategoryQuestion1Listener(this),
                        new OpenAnswerListener(this), new OpenCategory1Question4Listener(this), new Category1Question5Listener(this),
                        new Category1Question6ClickListener(this), new Category1Question7ClickListener(this)};
                break;
            case "2":
                questions = new View.OnClickListener[]{new CategoryQuestion2ClickListener(this), new CategoryQuestion2Listener(this),
                        new OpenCategory2Question3Listener(this), new Category2Question4Listener(this)};
                break;
            case "3":
                questions = new View.OnClickListener[]{new Category3Question1Listener(this), new Category3Question2Listener(this),
                        new OpenCategory3Question3Listener(this), new Category3Question4Listener(this), new CategoryQuestion3Listener2(this)};
                break;
            case "4":
                questions = new View.OnClickListener[]{new CategoryFourClickListener(this), new Category4Question2ClickListener(this),
                        new CategoryQuestion3Listener(this), new Category4Question4Listener(this)};
                break;
            case "5":
                questions = new View.OnClickListener[]{new CategoryFiveClickListener(this), new CategoryQuestion5ClickListener(this),
                        new CategoryQuestion5Listener(this), new Category5Question4Listener(this)};
                break;
            case "6":
                questions = new View.OnClickListener[]{new Category6Question1ClickListener(this), new CategoryQuestion6Listener(this),
                        new Category6Question3Listener(this), new CategoryQuestion6ClickListener(this)};
                break;
            default:
                questions = new View.OnClickListener[0];
        }
        if (questions.length > 0) {
            ((TextView) findViewById(R.id.txtTitle)).setText(getResources().getStringArray(R.array.chat_categories)[Integer.parseInt(category) - 1]);
        }
        LinearLayout list = findViewById(R.id.questionList);
        for (int i = 0; i < questions.length; i++) {
            TextView question = (TextView) getLayoutInflater().inflate(R.layout.category_question_item, list, false);
            question.setText(ActAnswer.readAnswer(this, "category" + category + "_question" + (i + 1))[0]);
            question.setOnClickListener(questions[i]);
            list.addView(question);
        }
        findViewById(R.id.img_back).setOnClickListener(new CategoryQuestionBackClickListener(this));
        findViewById(R.id.btnChat).setOnClickListener(new CategoryClickListener(this));
    }
}
