/*
 * Draws a 270-degree arc that turns like a spinner: each onDraw paints the arc at mAngle, then,
 * while the view is visible, advances the angle and schedules the next draw. Stroke colour, width
 * and an optional fixed radius are read once in the constructor.
 */
package com.zaldenix.headnews.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zaldenix.headnews.R;

/** A spinning arc shown while data loads (attributes lcborder_color, lcborder_width, lcradius). */
public class LoadingCircle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    /**
     * Start angle of the arc in degrees, kept in 0..359 by the modulo in onDraw.
     */
    private int mAngle = 0;

    public LoadingCircle(Context context) {
        this(context, null);
    }

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingCircle);
        int color = a.getColor(R.styleable.LoadingCircle_lcborder_color, Color.GRAY);
        // Without the attribute the stroke is 6 raw pixels, not 6 dp.
        float width = a.getDimension(R.styleable.LoadingCircle_lcborder_width, 6);
        // Zero means no fixed radius: onDraw then fits the arc to the view.
        mRadius = a.getDimension(R.styleable.LoadingCircle_lcradius, 0);
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100 x 60 view with a 6 px stroke: cx 50, cy 30, so r = 30 - 6 = 24.
        float r = mRadius > 0 ? mRadius : Math.min(cx, cy) - mPaint.getStrokeWidth();
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
        // The redraw loop ends when the view is not visible; a later invalidate, such as showing
        // it again, starts it.
        if (getVisibility() == VISIBLE) {
            // Ten degrees per frame, wrapping 350 to 0.
            mAngle = (mAngle + 10) % 360;
            postInvalidateDelayed(30);
        }
    }
}
