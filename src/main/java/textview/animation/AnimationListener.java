/*
 * Callback invoked with the view when its text animation finishes.
 */
package textview.animation;

public interface AnimationListener {

    void onAnimationEnd(AnimatedTextView textView);
}
