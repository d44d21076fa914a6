package app.ui.listeners;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Renders the accumulated privacyTextBuilder as HTML in privacyDataText. Each step is skipped while privacyDataText
 * is null.
 */
public final class MainActivityTextUpdater implements Runnable {
    public final MainActivity activity;

    public MainActivityTextUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        StringBuilder builder = activity.privacyTextBuilder;
        Log.i("lengthL", Intrinsics.stringPlus("run: asdaca", builder == null ? null : Integer.valueOf(builder.length())));
        TextView textView = activity.privacyDataText;
        if (textView != null) {
            // If privacyTextBuilder is null, String.valueOf yields the text "null".
            String text = String.valueOf(activity.privacyTextBuilder);
            // strips leading and trailing characters up to ' '
            textView.setText(Html.fromHtml(text.trim()));
        }
        TextView linkTextView = activity.privacyDataText;
        if (linkTextView != null) {
            // Without this movement method, links in the rendered HTML do not respond to taps.
            linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
