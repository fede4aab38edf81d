/*
 * Converts dp to whole pixels using the screen density, rounding to the nearest pixel.
 */
package com.zaldenix.headnews.widget.popup;

import android.content.Context;

/** Unit conversion for pop-up sizes. */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 5 dp at density 1.5 is 7.5; adding 0.5 gives 8.0, which truncates to 8.
        return (int) (dp * scale + 0.5f);
    }
}
