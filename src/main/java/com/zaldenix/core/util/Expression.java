/*
 * Finds every match of the caller's regex in a text, ignoring case, and lays an image span over
 * each match whose text names a drawable in the app package.
 */
package com.zaldenix.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Replaces emotion codes (e.g. "image05") in a text by the drawable of the same name. */
public class Expression {

    public static SpannableString getExpressionString(Context context, String text, String regex) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(spannable);
        while (matcher.find()) {
            String key = matcher.group();
            int resId = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
            // A match with no drawable of that name gets identifier 0 and stays plain text; a null
            // text gives an empty SpannableString.
            if (resId != 0) {
                Drawable drawable = context.getResources().getDrawable(resId);
                if (drawable != null) {
                    // An ImageSpan draws the drawable within its bounds, so they are set to its
                    // intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
