/*
 * Reads the bundled privacy.txt asset line by line into the shared builder. It then posts an
 * HtmlTextRunnable to the main looper, so the text view is updated on the UI thread.
 */
package app.ui.listeners2;

import android.os.Handler;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPrivacyTextTask implements Runnable { public final FirstActivity activity; public final StringBuilder total; public final TextView textView; public LoadPrivacyTextTask(FirstActivity activity, StringBuilder total, TextView textView) { this.activity = activity; this.total = total; this.textView = textView; }
    @Override public final void run() { FirstActivity a = activity; StringBuilder t = total; TextView tv = textView; int d = FirstActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(a, "this$0"); Intrinsics.checkNotNullParameter(t, "$total");
            try { java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(a.getAssets().open("privacy.txt")));
                // readLine drops line terminators and nothing adds them back, so the lines "a" and
                // "b" are joined as "ab".
                while (true) { String line = reader.readLine(); if (line != null) { t.append(line); } else { break; } }
                reader.close(); } catch (java.io.IOException e) { e.printStackTrace(); }
            // This post runs even after an IOException, so the view gets whatever was read,
            // possibly nothing.
            new Handler(a.getMainLooper()).post(new HtmlTextRunnable(tv, t)); } }
