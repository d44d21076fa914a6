/*
 * Drives typewriter-style text: each handled message appends the next chunk of the view's full
 * text mText and reposts itself with a randomized delay until the whole text is shown, then
 * notifies the listener if one is set.
 */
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
        // Chunk size is charIncrease characters per step.
        int end = index + textView.charIncrease;

        if (index < textView.mText.length()) {
            /* Ensure not to read beyond the end of the text */
            if (end > textView.mText.length()) {
                // Trims the final step. For example, with mText length 10, index 8 and
                // charIncrease 3, charIncrease becomes 2 and end becomes 10; the smaller step size
                // persists for later calls.
                textView.charIncrease = textView.mText.length() - index;
                end = index + textView.charIncrease;
            }

            textView.append(textView.mText.subSequence(index, end));

            // The delay falls in the range [typerSpeed, 2*typerSpeed); nextInt throws if
            // typerSpeed is not positive.
            long typingDelay = textView.typerSpeed + textView.random.nextInt(textView.typerSpeed);

            // Schedule the next typing step
            Message message = Message.obtain();
            message.what = TyperTextView.INVALIDATE;

            textView.handler.sendMessageDelayed(message, typingDelay);
        } else if (textView.animationListener != null) {
            textView.animationListener.onAnimationEnd(textView);
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
