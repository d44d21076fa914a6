/*
 * Screen showing one stored question and answer pair read from the app's assets. The static
 * readAnswer is also used by ActCategoryQuestion for question titles, so both screens share its
 * file layout.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import app.ui.listeners.ActAnswerBackClickListener;
import app.ui.listeners.AnswerClickListener;

/**
 * Shows the question and answer named by the extra "type" (main_questionN or
 * categoryC_questionQ); its chat button goes on to ActMainChat.
 */
public final class ActAnswer extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_answer);
        // A missing type extra makes the path answers/null.txt, which fails to open unless such a
        // file exists, so both texts then come back empty.
        String[] answer = readAnswer(this, getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.txtQuestion)).setText(answer[0]);
        ((TextView) findViewById(R.id.txtAnswer)).setText(answer[1]);
        findViewById(R.id.img_back).setOnClickListener(new ActAnswerBackClickListener(this));
        findViewById(R.id.btnChat).setOnClickListener(new AnswerClickListener(this));
    }

    /**
     * Reads assets/answers/&lt;type&gt;.txt: the question on its first line, the answer below it.
     * A missing file gives two empty strings.
     */
    public static String[] readAnswer(Context context, String type) {
        String question = "";
        StringBuilder answer = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("answers/" + type + ".txt"), StandardCharsets.UTF_8))) {
            // readLine gives null for an empty file, and the return statement turns that into an
            // empty question.
            question = reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Each line gets its newline back, and trim then removes the last one. Example:
                // lines "Q", "A1", "", "A2" give the question "Q" and the answer "A1\n\nA2".
                answer.append(line).append('\n');
            }
        } catch (IOException e) {
            // An error after some lines were read keeps whatever was read so far.
            Log.i("answers", "readAnswer: " + type + " " + e);
        }
        return new String[]{question == null ? "" : question, answer.toString().trim()};
    }
}
