/*
 * TextView base for animated text: subclasses drive the animation from a progress value and report
 * its end to one listener.
 */
package textview.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class AnimatedTextView extends TextView {

    public AnimatedTextView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, meaning no default style attribute.
        this(context, attrs, 0);
    }

    public AnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setProgress(float progress);

    public abstract void setAnimationListener(AnimationListener listener);
}
