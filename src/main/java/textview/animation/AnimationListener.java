package textview.animation;

public interface AnimationListener {

    void onAnimationUpdate(AnimatedTextView textView);
}
