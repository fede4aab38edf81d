/*
 * Draws a ring whose sweep is progress divided by max, starting at the top and running clockwise.
 * The setters clamp or reject values and call postInvalidate, which can be called from any thread.
 * onDraw sizes the stroke from the view's smaller side on every frame and insets the oval by half
 * the stroke, so the round-capped line stays inside the view.
 */
package com.zaldenix.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn over the view's background, filled clockwise from the top in proportion to
 * progress / max.
 */
public class RoundProgressBar extends View {

    /**
     * The paint and oval are reused on every frame, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * setMax ignores zero and negative values, so max stays positive and the division in onDraw
     * never divides by zero.
     */
    private int max = 100;
    private int progress;
    private int cricleProgressColor = Color.parseColor("#2DA5F1");

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized void setMax(int max) {
        if (max > 0) {
            this.max = max;
            postInvalidate();
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setProgress(int progress) {
        // Clamps to 0..max; with max 100, a value of 150 becomes 100 and -5 becomes 0. A later
        // setMax does not re-clamp a stored progress.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public void setCricleProgressColor(int color) {
        this.cricleProgressColor = color;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At zero progress only the background is drawn.
        if (progress <= 0) {
            return;
        }
        // The stroke is a twelfth of the smaller side, with a floor of 2 px; a 120×96 view gets 8
        // px.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        paint.setColor(cricleProgressColor);
        float half = stroke / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // -90 degrees is the top; progress 25 of max 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
