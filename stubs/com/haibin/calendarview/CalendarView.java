// Stand-in for com.haibin.calendarview.CalendarView (huanghaibin CalendarView, not served): shows
// the current month as a grid of days, Sunday first; days given by setSchemeDate are marked (a
// tinted background and the scheme text as the day view's tag). Today is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SCHEME_COLOR = 0xFF6AB0F5;

    private Map<String, Calendar> mSchemeDates = Collections.emptyMap();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build();
    }

    /** Marks the given days (keyed by Calendar.toString()) and redraws the month. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates = schemeDates != null ? schemeDates : Collections.<String, Calendar>emptyMap();
        build();
    }

    private void build() {
        removeAllViews();
        // The month is always the one the system clock is in when the view is built. The library's
        // CalendarView can page to other months; this stub cannot.
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = today.get(java.util.Calendar.YEAR);
        int month = today.get(java.util.Calendar.MONTH) + 1;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        LinearLayout row = newRow();
        for (String name : WEEK) {
            row.addView(newCell(name));
        }
        addView(row);
        int cells = ((offset + days + 6) / 7) * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = newRow();
                addView(row);
            }
            int day = i - offset + 1;
            TextView cell = newCell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
                Calendar scheme = mSchemeDates.get(calendar.toString());
                if (scheme != null) {
                    // Here the scheme text is kept only as the cell's tag. The library draws each
                    // day and its mark on a canvas instead of using separate TextViews.
                    cell.setTag(scheme.getScheme());
                    cell.setBackgroundColor(SCHEME_COLOR);
                    cell.setTextColor(Color.WHITE);
                }
                cell.setSelected(day == today.get(java.util.Calendar.DAY_OF_MONTH));
            }
            row.addView(cell);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setText(text);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
