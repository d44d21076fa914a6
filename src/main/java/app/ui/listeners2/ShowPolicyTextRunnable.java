/*
 * Shows the collected policy text in a TextView. It logs the buffer length, trims leading and
 * trailing characters with codes up to 32 (space and control characters), and renders what is left
 * as HTML through Html.fromHtml.
 */
package app.ui.listeners2;

import android.text.Html;
import android.util.Log;
import android.widget.TextView;


import kotlin.jvm.internal.Intrinsics;

public final class ShowPolicyTextRunnable implements Runnable {
    public final TextView textView;
    public final StringBuilder total;

    @Override
    public final void run() {
        StringBuilder sb = this.total;
        TextView textView2 = this.textView;
        Intrinsics.checkNotNullParameter(sb, "$total");
        Log.i("lengthL", Intrinsics.stringPlus("run: asdaca", Integer.valueOf(sb.length())));
        String obj = sb.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "total.toString()");
        // Trim leading and trailing whitespace
        int length = obj.length() - 1;
        int i2 = 0;
        boolean z = false;
        while (i2 <= length) {
            // z becomes true at the first non-blank character from the left, and after that the
            // same test moves length inward from the right. For example, "  ab " gives i2=2 and
            // length=3, keeping "ab". An empty or all-blank buffer gives an empty string.
            boolean compare = Intrinsics.compare((int) obj.charAt(!z ? i2 : length), 32) <= 0;
            if (!z) {
                if (!compare) {
                    z = true;
                } else {
                    i2++;
                }
            } else if (!compare) {
                break;
            } else {
                length--;
            }
        }
        textView2.setText(Html.fromHtml(obj.subSequence(i2, length + 1).toString()));
    }

    public ShowPolicyTextRunnable(StringBuilder sb, TextView textView2) {
        this.total = sb;
        this.textView = textView2;
    }
}
