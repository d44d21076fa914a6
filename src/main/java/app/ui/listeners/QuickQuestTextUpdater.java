/*
 * Shows the quick quest activity's privacy text: it trims whitespace and control characters from
 * both ends of privacyBuilder, renders the rest as HTML in privacyText and makes its links
 * tappable; both steps are skipped when privacyText is null.
 */
package app.ui.listeners;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;

public final class QuickQuestTextUpdater implements Runnable {
    public final ChatQuickQuestAct quickQuestAct;

    public QuickQuestTextUpdater(ChatQuickQuestAct quickQuestAct) {
        this.quickQuestAct = quickQuestAct;
    }
    @Override
    public final void run() {
        StringBuilder textBuilder = this.quickQuestAct.privacyBuilder;
        // Logs the builder's length, or null when there is no builder.
        Log.i("lengthL", "run: asdaca" + ((textBuilder == null) ? null : textBuilder.length()));
        TextView textView = this.quickQuestAct.privacyText;
        if (textView != null) {
            String text = String.valueOf(this.quickQuestAct.privacyBuilder);
            // Strip characters up to and including the space from both ends
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The loop first advances start past blanks, then, once a non-blank is found, moves
            // end back; e.g. "  <a>x</a>\n" gives start 2 and end at the last '>'. Empty text
            // leaves end at -1 and an empty result.
            while (start <= end) {
                boolean blank = text.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }
            textView.setText(Html.fromHtml(text.subSequence(start, end + 1).toString()));
        }

        textView = this.quickQuestAct.privacyText;
        if (textView != null) {
            // Without LinkMovementMethod, links from the HTML are drawn but do not respond to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
