/*
 * Draws three fading rings timed from a start point. Each frame works out every ring's place in a
 * 1500 ms cycle from the elapsed time, then asks for the next frame, until drawing is switched
 * off.
 */
package com.zaldenix.headnews.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Rings spreading out from the centre while a recording plays; setIsDraw(false) stops them. */
public class AnimSpread extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 1500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isDraw = false;
    private long startTime;

    public AnimSpread(Context context) {
        this(context, null);
    }

    public AnimSpread(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#3CB371"));
    }

    public void setIsDraw(boolean draw) {
        if (draw && !isDraw) {
            // The clock restarts only when turning on from off, so repeated true calls do not jump
            // the rings back.
            startTime = System.currentTimeMillis();
        }
        isDraw = draw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isDraw) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxR = Math.min(cx, cy);
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // The rings are a third of a cycle apart. At 1000 ms, ring 0 is at phase 0.67 (alpha
            // 85), ring 1 at 0 and ring 2 at 0.33, and each grows outward and fades as its phase
            // nears 1.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            mPaint.setAlpha((int) (255 * (1 - phase)));
            canvas.drawCircle(cx, cy, maxR * phase, mPaint);
        }
        // A redraw every 40 ms keeps the loop going. Once isDraw is false, onDraw returns before
        // reaching this line, which ends the loop.
        postInvalidateDelayed(40);
    }
}
