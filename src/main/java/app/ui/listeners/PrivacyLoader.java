package app.ui.listeners;

import android.content.res.AssetManager;
import android.os.Handler;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads privacy.txt from assets into the activity's privacyBuilder off the main thread, then posts
 * QuickQuestTextUpdater to the main looper.
 */
public final class PrivacyLoader implements Runnable {
    public final ChatQuickQuestAct activity;

    @Override
    public final void run() {
        ChatQuickQuestAct activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            AssetManager asset = activity.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(asset.open("privacy.txt")));
            while (true) {
                // readLine strips line terminators, so the lines are appended with no separator
                // between them.
                String data = reader.readLine();
                if (data == null) {
                    break;
                }
                StringBuilder quickQuestPrivacyText = activity.privacyBuilder;
                // When privacyBuilder is null the text is dropped, but reading still continues to the
                // end.
                if (quickQuestPrivacyText != null) {
                    quickQuestPrivacyText.append(data);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Posted even after an IOException, so the updater runs with whatever was read before the
        // failure.
        new Handler(activity.getMainLooper()).post(new QuickQuestTextUpdater(activity));
    }

    public PrivacyLoader(ChatQuickQuestAct activity) {
        this.activity = activity;
    }
}
