/*
 * Shows the builder's text as HTML in a TextView after trimming characters at or below the space
 * from both ends; the builder is read only when run() executes.
 */
package app.ui.listeners2;

import android.text.Html;
import android.widget.TextView;

public final class HtmlTextRunnable implements Runnable {
    public final TextView textView;
    public final StringBuilder total;

    public HtmlTextRunnable(TextView textView, StringBuilder total) {
        this.textView = textView;
        this.total = total;
    }

    @Override
    public final void run() {
        String text = this.total.toString();
        // Strip characters up to and including the space from both ends
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Example: " ab " gives start 1 and end 2, so "ab" is rendered; empty or all-blank
            // text leaves start past end and renders an empty string.
            boolean isBlank = text.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isBlank) {
                break;
            }
            end--;
        }
        this.textView.setText(Html.fromHtml(text.subSequence(start, end + 1).toString()));
    }
}
