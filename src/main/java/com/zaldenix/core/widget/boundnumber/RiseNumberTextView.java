/*
 * Animates its text from 0 to the number given to withNumber over one second, showing each
 * intermediate integer. withNumber must come before start, since start reads the stored number
 * when it builds the animator. Each start creates a new animator.
 */
package com.zaldenix.core.widget.boundnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that counts up from 0 to a number: withNumber(n).start().
 */
public class RiseNumberTextView extends AppCompatTextView {

    private static final long DURATION = 1000;
    private int number;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        return this;
    }

    public void start() {
        // A negative number counts down from 0; with 0 the text simply shows 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // An ofInt animator yields Integer values, so the text is the value in decimal.
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
