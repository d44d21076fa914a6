/*
 * Builds the question list of one category at runtime. The category extra picks an array of
 * per-question click listeners, and the array's length decides how many rows are inflated. Each
 * row's text is the first line of that question's asset file, read through ActAnswer.readAnswer.
 * The screen title comes from the chat_categories string array.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.ui.listeners.Category1Question5Listener;
import app.ui.listeners.Category1Question6Listener;
import app.ui.listeners.Category1Question7Listener;
import app.ui.listeners.Category2Question4Listener;
import app.ui.listeners.Category3Question1Listener;
import app.ui.listeners.Category3Question2Listener;
import app.ui.listeners.Category3Question4Listener;
import app.ui.listeners.Category4Question2Listener;
import app.ui.listeners.Category4Question4Listener;
import app.ui.listeners.Category5Question4Listener;
import app.ui.listeners.Category6Question1Listener;
import app.ui.listeners.Category6Question3Listener;
import app.ui.listeners.CategoryClickListener;
import app.ui.listeners.Category5Question1Listener;
import app.ui.listeners.Category4Question1Listener;
import app.ui.listeners.Category1Question1Listener;
import app.ui.listeners.Category1Question2Listener;
import app.ui.listeners.Category2Question1Listener;
import app.ui.listeners.Category2Question2Listener;
import app.ui.listeners.Category4Question3Listener;
import app.ui.listeners.Category3Question5Listener;
import app.ui.listeners.Category5Question2Listener;
import app.ui.listeners.Category5Question3Listener;
import app.ui.listeners.Category6Question4Listener;
import app.ui.listeners.Category6Question2Listener;
import app.ui.listeners.CategoryQuestionBackClickListener;
import app.ui.listeners.OpenCategory1Question3Listener;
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
        // Null when the extra is absent.
        String category = getIntent().getStringExtra("category");
        View.OnClickListener[] questions;
        // Slot i of each array opens "category<C>_question<i+1>".
        switch (String.valueOf(category)) {
            case "1":
                // Category 1 has seven questions. The counts per category (7, 4, 5, 4, 4, 4) must
                // match the asset files, since a missing file gives a row with empty text.
                questions = new View.OnClickListener[]{new Category1Question1Listener(this), new Category1Question2Listener(this),
                        new OpenCategory1Question3Listener(this), new OpenCategory1Question4Listener(this), new Category1Question5Listener(this),
                        new Category1Question6Listener(this), new Category1Question7Listener(this)};
                break;
            case "2":
                questions = new View.OnClickListener[]{new Category2Question1Listener(this), new Category2Question2Listener(this),
                        new OpenCategory2Question3Listener(this), new Category2Question4Listener(this)};
                break;
            case "3":
                questions = new View.OnClickListener[]{new Category3Question1Listener(this), new Category3Question2Listener(this),
                        new OpenCategory3Question3Listener(this), new Category3Question4Listener(this), new Category3Question5Listener(this)};
                break;
            case "4":
                questions = new View.OnClickListener[]{new Category4Question1Listener(this), new Category4Question2Listener(this),
                        new Category4Question3Listener(this), new Category4Question4Listener(this)};
                break;
            case "5":
                questions = new View.OnClickListener[]{new Category5Question1Listener(this), new Category5Question2Listener(this),
                        new Category5Question3Listener(this), new Category5Question4Listener(this)};
                break;
            case "6":
                questions = new View.OnClickListener[]{new Category6Question1Listener(this), new Category6Question2Listener(this),
                        new Category6Question3Listener(this), new Category6Question4Listener(this)};
                break;
            default:
                // An unknown category gives an empty list and keeps the layout's own title.
                questions = new View.OnClickListener[0];
        }
        // The length guard means parseInt only ever sees "1" to "6". Example: "3" reads
        // chat_categories index 2, so that array needs at least six entries.
        if (questions.length > 0) {
            ((TextView) findViewById(R.id.txtTitle)).setText(getResources().getStringArray(R.array.chat_categories)[Integer.parseInt(category) - 1]);
        }
        LinearLayout list = findViewById(R.id.questionList);
        // Example: category "2" with i = 2 reads category2_question3.txt and gives the row
        // OpenCategory2Question3Listener.
        for (int i = 0; i < questions.length; i++) {
            // Inflated with attachToRoot false so the layout parameters come from list; the row is
            // added explicitly below.
            TextView question = (TextView) getLayoutInflater().inflate(R.layout.category_question_item, list, false);
            question.setText(ActAnswer.readAnswer(this, "category" + category + "_question" + (i + 1))[0]);
            // Row i and questions[i] share the index, so the order of listeners in each array is
            // the order of the questions.
            question.setOnClickListener(questions[i]);
            list.addView(question);
        }
        findViewById(R.id.img_back).setOnClickListener(new CategoryQuestionBackClickListener(this));
        findViewById(R.id.btnChat).setOnClickListener(new CategoryClickListener(this));
    }
}
