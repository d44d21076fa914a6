/*
 * Reading happens on whichever thread calls run, and only the follow-up UI step is moved to the
 * main looper. MainActivity supplies both the asset source and the target buffer.
 */
package app.ui.listeners;

import android.os.Handler;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads assets/privacy.txt into mainActivity.privacyTextBuilder, then posts MainActivityTextUpdater to the
 * main thread.
 */
public final class PrivacyTextLoader implements Runnable {
    public final MainActivity mainActivity;

    public PrivacyTextLoader(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(mainActivity.getAssets().open("privacy.txt")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                StringBuilder buffer = mainActivity.privacyTextBuilder;
                if (buffer == null) {
                    // With a null buffer, every line is dropped, yet the file is still read to its
                    // end.
                    continue;
                }
                // Lines are appended without separators, so the file's line breaks are lost.
                buffer.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Posted even after an IOException, so the updater runs with whatever text was read,
        // possibly none.
        new Handler(mainActivity.getMainLooper()).post(new MainActivityTextUpdater(mainActivity));
    }
}
