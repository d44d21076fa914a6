/*
 * Runs the app under Robolectric from a launcher entry with its servers started locally, and stops
 * on whichever screen the chain of started activities reaches. Each round builds the activity that
 * the current intent resolves to, idles the main looper for 5 s, then takes the next intent that
 * screen started. The loop ends after 10 rounds or as soon as a screen starts nothing, and the
 * output describes the last screen built.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.AppComponent;
import com.evrozo.faceaianimator.pictalk.KMainAppClass;
import com.evrozo.faceaianimator.pictalk.sbActivities.KSplashAct;
import chatserver.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): under Robolectric, creates the Application the manifest names, launches a MAIN/LAUNCHER
 * entry (the face animator's, or the one -Dentry names), follows the screens it opens, then prints the visible texts
 * of the screen and writes a PNG of it to target/start-screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = KMainAppClass.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        PredictionServer prediction = PredictionServer.start(0);
        ChatServer chat = ChatServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // the settings that point the app at the servers (README)
        AppComponent.baseUrl = prediction.baseUrl();
        System.setProperty("dialogue.audio.server", prediction.baseUrl());
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // screens built afterwards read the chat URL.
        app.getSharedPreferences("billingPref", 0).edit().putString("chatServerUrl", chat.baseUrl()).apply();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // the launcher entry whose icon is tapped: the face animator's splash, or the one -Dentry names
        intent.setClassName(app, System.getProperty("entry", KSplashAct.class.getName()));
        Activity activity = null;
        // The cap of 10 rounds stops a pair of screens that keep starting each other.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            // The 5 s idle outlasts the splash's 4.8 s postDelayed, so its runnable has already
            // run when the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Measured and laid out by hand at 1080 by 1920, the bitmap's size, so the drawing fills
        // the PNG exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start-screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so returning here skips
        // hidden subtrees; texts of length 0 are skipped below.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
