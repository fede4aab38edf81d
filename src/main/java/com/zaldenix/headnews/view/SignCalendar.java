/*
 * Draws one month as a header row plus six week rows, using calendarYear and calendarMonth as the
 * shown month. Marks and day backgrounds are kept as yyyy-MM-dd strings. onDraw builds the same
 * string for each day and looks it up, so a stored key must match that exact zero-padded shape to
 * appear. A horizontal fling goes through moveMonth, which wraps the year and notifies the
 * listener. showCalendar changes the month without notifying.
 */
package com.zaldenix.headnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Month calendar of the sign-in screen: a week-day header and a 6 x 7 day grid. Marked days
 * (signed in) get a dot, days can get a background drawable; a horizontal swipe changes month.
 */
public class SignCalendar extends View {

    /**
     * Called only after a swipe has changed the month; month is 1-12.
     */
    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    /**
     * The header starts on Sunday, matching onDraw's column 0 for Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Turns a Date into the same key shape that onDraw builds for each day.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private int calendarYear;
    private int calendarMonth; // 1-12
    /**
     * Set when the view is created and never updated.
     */
    private final Date thisday = new Date();
    /**
     * Every marked day ever added, across all months; duplicates collapse, and nothing here
     * removes any.
     */
    private final Set<String> marks = new HashSet<>();
    /**
     * Day key to drawable resource id; a second call for the same day replaces the first.
     */
    private final Map<String, Integer> dayBgs = new HashMap<>();
    private OnCalendarDateChangedListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        calendarYear = c.get(Calendar.YEAR);
        calendarMonth = c.get(Calendar.MONTH) + 1;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        markPaint.setColor(Color.parseColor("#FF8C00"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture; without
                // it no fling would arrive.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // e1 may be null. A fling that moves more vertically than horizontally is left
                // unhandled.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // Ending to the left of the start shows the next month; ending to the right shows
                // the previous one.
                moveMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public Date getThisday() {
        return thisday;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * No range check is made and the listener is not called; month is expected as 1-12.
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        invalidate();
    }

    /** date is yyyy-MM-dd. */
    public void setCalendarDayBgColor(String date, int bgRes) {
        dayBgs.put(date, bgRes);
        invalidate();
    }

    public void setCalendarDayBgColor(Date date, int bgRes) {
        setCalendarDayBgColor(dayFormat.format(date), bgRes);
    }

    /** Marks the given yyyy-MM-dd days (id 0: the default dot). */
    public void addMarks(List<String> days, int id) {
        // Marks from every call accumulate.
        marks.addAll(days);
        invalidate();
    }

    /** Marked days in the shown month. */
    public int getDaysNumSigned() {
        // For month 3 the prefix ends in "-03-". Only keys with that zero-padded form are counted,
        // and only those in the shown year and month.
        String prefix = String.format(Locale.CHINA, "%04d-%02d-", calendarYear, calendarMonth);
        int n = 0;
        for (String d : marks) {
            if (d != null && d.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /**
     * delta is +1 or -1 from onFling.
     */
    private void moveMonth(int delta) {
        calendarMonth += delta;
        // Month 12 plus one becomes month 1 of the next year; month 1 minus one becomes month 12
        // of the year before.
        if (calendarMonth > 12) {
            calendarMonth = 1;
            calendarYear++;
        } else if (calendarMonth < 1) {
            calendarMonth = 12;
            calendarYear--;
        }
        invalidate();
        if (listener != null) {
            listener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall through to the default View handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the parent fixes the height, the view is as tall as it is wide, so 7 x 7 cells
        // come out square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Seven rows: the week-day header and six week rows, enough for any month's layout.
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        // Text is 40% of the smaller cell side, so it fits either way.
        textPaint.setTextSize(Math.min(cellW, cellH) * 0.4f);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 0.6f, textPaint);
        }
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence the minus one; day 1 gives the weekday the month
        // starts on.
        c.set(calendarYear, calendarMonth - 1, 1);
        // Sunday becomes 0 and Saturday 6, the grid's column index.
        int first = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            // If the 1st falls on a Wednesday, first is 3: day 1 is cell 3 (row 1, column 3) and
            // day 5 is cell 7 (row 2, column 0). The largest cell, 6 + 31 - 1 = 36, lands in row
            // 6.
            int cell = first + d - 1;
            // The plus one skips row 0, which holds the week-day header.
            int row = cell / 7 + 1;
            int col = cell % 7;
            float left = col * cellW;
            float top = row * cellH;
            String key = String.format(Locale.CHINA, "%04d-%02d-%02d", calendarYear, calendarMonth, d);
            Integer bg = dayBgs.get(key);
            // Zero is treated as no background.
            if (bg != null && bg != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), bg);
                if (drawable != null) {
                    // The background is drawn first so the day number stays on top of it.
                    drawable.setBounds((int) left, (int) top, (int) (left + cellW), (int) (top + cellH));
                    drawable.draw(canvas);
                }
            }
            canvas.drawText(String.valueOf(d), left + cellW / 2, top + cellH * 0.6f, textPaint);
            if (marks.contains(key)) {
                // The dot sits below the number, at 85% of the cell height.
                canvas.drawCircle(left + cellW / 2, top + cellH * 0.85f, cellH * 0.06f, markPaint);
            }
        }
    }
}
