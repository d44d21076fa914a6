/*
 * Splash screen that shows the act_splash layout and schedules a SplashTimeoutRunnable on the main
 * looper 4.8 seconds later; pressing back cancels that pending runnable and hides the loading
 * dialog before the usual back handling.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class SplashChatAct extends AppCompatActivity {
    public Handler splashHandler;
    public Runnable splashRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        splashHandler = new Handler(Looper.getMainLooper());
        getSharedPreferences("billingPref", MODE_PRIVATE);

        splashRunnable = new SplashTimeoutRunnable(this);

        splashHandler.postDelayed(splashRunnable, 4800L);
    }

    @Override
    public void onBackPressed() {
        Handler handler = splashHandler;
        if (handler != null) {
            // Removing the callback keeps the timeout from firing after the user has left the
            // splash screen.
            handler.removeCallbacks(splashRunnable);
        }
        LoadingAlertDialog.hide();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
