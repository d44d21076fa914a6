package textview.typer;

import android.os.Handler;
import android.os.Message;

import com.hanks.htextview.typer.TyperTextView;

public class TyperHandler implements Handler.Callback {
    public final TyperTextView textView;

    public TyperHandler(TyperTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int index = textView.getText().length();
        int end = index + textView.r;

        if (index < textView.p.length()) {
            /* Ensure not to read beyond the end of the text */
            if (end > textView.p.length()) {
                textView.r = textView.p.length() - index;
                end = index + textView.r;
            }

            textView.append(textView.p.subSequence(index, end));

            long t = textView.s + textView.o.nextInt(textView.s);

            // Schedule the next typing step
            Message message = Message.obtain();
            message.what = 1895;

            textView.q.sendMessageDelayed(message, t);
        } else if (textView.t != null) {
            textView.t.onAnimationUpdate(textView);
        }

        return false;
    }
}
