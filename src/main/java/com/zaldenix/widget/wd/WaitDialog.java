/*
 * Builds its layout in code: a horizontal row holding a spinner and a text view, padded by 16 dp
 * converted with the screen density, so a density of 2.0 gives 32 px. It cannot be cancelled, so
 * the caller must dismiss it.
 */
package com.zaldenix.widget.wd;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "please wait" dialog: a spinner and a line of text.
 */
public class WaitDialog extends Dialog {

    private final TextView content;

    public WaitDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        content = new TextView(context);
        content.setPadding(pad, 0, 0, 0);
        root.addView(content);
        setContentView(root);
    }

    /**
     * Returns this so the text can be chained before show().
     */
    public WaitDialog setContent(String text) {
        content.setText(text);
        return this;
    }
}
