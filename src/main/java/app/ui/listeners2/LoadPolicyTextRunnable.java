/*
 * Reads the bundled asset khprivacy.txt line by line into the shared StringBuilder, then posts
 * ShowPolicyTextRunnable to display it. readLine drops line breaks, so the lines arrive joined end
 * to end. On an IOException the stack trace is printed and whatever was read so far is still
 * posted.
 */
package app.ui.listeners2;

import android.os.Handler;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class LoadPolicyTextRunnable implements Runnable {
    public final KSwiperAct activity;
    public final TextView textView;
    public final StringBuilder total;

    @Override
    public final void run() {
        KSwiperAct kSwiperAct = this.activity;
        StringBuilder sb = this.total;
        TextView textView2 = this.textView;
        Intrinsics.checkNotNullParameter(kSwiperAct, "this$0");
        Intrinsics.checkNotNullParameter(sb, "$total");
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(kSwiperAct.getAssets().open("khprivacy.txt")));
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                sb.append(readLine);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The TextView may only be changed on the main thread, so the display step goes through a
        // Handler bound to the activity's main looper.
        new Handler(kSwiperAct.getMainLooper()).post(new ShowPolicyTextRunnable(sb, textView2));
    }

    public LoadPolicyTextRunnable(KSwiperAct kSwiperAct, StringBuilder sb, TextView textView2) {
        this.activity = kSwiperAct;
        this.total = sb;
        this.textView = textView2;
    }
}
