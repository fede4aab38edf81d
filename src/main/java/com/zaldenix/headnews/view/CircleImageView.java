/*
 * Extends the library's round image view so layouts can also set border width and colour through
 * this app's own styleable. The three-argument constructor reads those attributes after the
 * superclass has applied its own, so a value given here replaces the library's.
 */
package com.zaldenix.headnews.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zaldenix.headnews.R;

/** Round picture (user avatars); takes the app's own border_color / border_width attributes too. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * Only the superclass is set up here: no app attributes exist when the view is built in code.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as the default style attribute, so a theme can supply these values as
        // well as the layout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        if (a.hasValue(R.styleable.CircleImageView_border_width)) {
            setBorderWidth(a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0));
        }
        if (a.hasValue(R.styleable.CircleImageView_border_color)) {
            // The black fallback is never used, because hasValue has already confirmed a colour is
            // present.
            setBorderColor(a.getColor(R.styleable.CircleImageView_border_color, 0xFF000000));
        }
        // TypedArrays are pooled, so this one goes back to the pool once both values have been
        // read.
        a.recycle();
    }
}
