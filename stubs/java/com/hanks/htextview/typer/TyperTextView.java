// Stand-in for HTextView's TyperTextView (the htextview artifacts are not served): types its text out a few characters at a time, built on textview/**.
package com.hanks.htextview.typer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.util.Random;

import textview.animation.AnimatedTextView;
import textview.animation.AnimationListener;
import textview.typer.TyperHandler;

/**
 * animateText clears the view and lets {@link TyperHandler} append charIncrease characters every
 * typerSpeed to 2 * typerSpeed milliseconds until the whole text shows, then tells the animation
 * listener.
 */
public class TyperTextView extends AnimatedTextView {
    public static final int INVALIDATE = 0x767;

    public Random random = new Random();
    public CharSequence mText = "";
    public Handler handler = new Handler(Looper.getMainLooper(), new TyperHandler(this));
    public int charIncrease = 1;
    public int typerSpeed = 20;
    public AnimationListener animationListener;

    public TyperTextView(Context context) {
        this(context, null);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void animateText(CharSequence text) {
        if (text == null) {
            throw new IllegalArgumentException("text must not be null");
        }
        mText = text;
        setText("");
        handler.removeMessages(INVALIDATE);
        handler.sendEmptyMessage(INVALIDATE);
    }

    @Override
    public void setProgress(float progress) {
        setText(mText.subSequence(0, (int) (mText.length() * progress)));
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }
}
