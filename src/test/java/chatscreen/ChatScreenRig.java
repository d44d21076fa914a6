/*
 * Base class for the chatscreen tests. Before each test it starts a ChatServer, clears the
 * "billingPref" preferences and stores the server's base URL under "chatServerUrl", which is how
 * the chat activity finds the server. After each test it stops the server and Koin. open builds
 * ActMainChat with optional extras and settles the looper. sendAndReadAnswer and readAnswer send a
 * message and poll the RecyclerView until the AI bubble shows the whole stored answer.
 */
package chatscreen;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.chat.adapters.ChatAdapter;
import chatserver.ChatServer;

/** Shared set-up of the chat-screen tests: the chat server stand-in on loopback, set as the app's chat server. */
abstract class ChatScreenRig {
    ChatServer server;
    Application app;
    SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = ChatServer.start(0);
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("billingPref", 0);
        // Clearing drops counters, keys and purchase flags left by earlier tests, and commit
        // writes synchronously, so the URL is in place before any activity reads it.
        prefs.edit().clear().putString("chatServerUrl", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
        // Each test builds a new Application, whose onCreate starts Koin again in this one JVM.
        GlobalContextExtKt.stopKoin();
    }

    ActivityController<ActMainChat> open(Bundle extras) {
        Intent intent = new Intent(app, ActMainChat.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup runs create, start, resume and visible in order; settle then lets posted and
        // delayed work run.
        ActivityController<ActMainChat> controller = Robolectric.buildActivity(ActMainChat.class, intent).setup();
        settle();
        return controller;
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 10 s of real time. */
    static void waitFor(BooleanSupplier condition) {
        // The limit is in wall time, because background threads such as the network call and Room
        // need real time to finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Advances the main looper's clock by 50 ms and runs whatever became due, such as the
            // delayed steps that type out an answer.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // A short sleep gives background threads a chance to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A fixed 20 rounds move the looper about 1 s and take at least 200 ms real time. It is used
     * where there is no condition to wait on, for example before asserting that no request was
     * sent.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Types text into the chat input and taps send; waits for the answer to be typed out in full. */
    String sendAndReadAnswer(ActMainChat activity, String text) {
        // The count before sending is the position the new exchange will take.
        int before = activity.chatAdapter.getItemCount();
        activity.binding.searchEditText.setText(text);
        activity.binding.sendButton.performClick();
        return readAnswer(activity, before);
    }

    /** Waits for row to hold an answer and for the bubble to show all of it. */
    static String readAnswer(ActMainChat activity, int row) {
        // The count is checked before the holder is looked up, and the bubble must equal the
        // stored answer, so the wait ends only when typing-out is complete.
        waitFor(() -> activity.chatAdapter.getItemCount() > row && aiBubble(activity, row) != null
                && aiBubble(activity, row).getText().length() > 0
                && aiBubble(activity, row).getText().toString().equals(answerOf(activity, row)));
        return aiBubble(activity, row).getText().toString();
    }

    static String answerOf(ActMainChat activity, int row) {
        // isCategoryMode decides which list backs the adapter: the role list or the plain chat
        // list.
        return activity.isCategoryMode ? activity.aiRoleChatList.get(row).aiMessage : activity.aiUserChatList.get(row).aiMessage;
    }

    static TextView aiBubble(ActMainChat activity, int row) {
        RecyclerView list = activity.getChatRecyclerView();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // Null when the row has no laid-out holder, which waitFor treats as not ready yet.
        return holder == null ? null : ((ChatAdapter.ChatViewHolder) holder).aiText;
    }

    /** Room refuses the main thread, so queries run on another one. */
    static <T> T offMainThread(Callable<T> query) throws Exception {
        // get waits at most 10 s and throws TimeoutException if the query takes longer.
        return Executors.newSingleThreadExecutor().submit(query).get(10, TimeUnit.SECONDS);
    }
}
