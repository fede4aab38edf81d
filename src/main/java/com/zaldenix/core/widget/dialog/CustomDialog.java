/*
 * Extends the library Dialog and builds its content in code. The public constructor makes a white
 * rounded row with a spinner and a message line. The private one, reached only through Builder,
 * shows the caller's view instead. Both call requestWindowFeature before setContentView, as the
 * platform requires. setTitle and setMessage write into the message line when there is one.
 */
package com.zaldenix.core.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog without a window title. Built with (Context) it shows a spinner and a line of
 * text (setTitle changes the text); the Builder shows any content view.
 */
public class CustomDialog extends Dialog {

    /**
     * Null for dialogs built with a content view, which is how setTitle and setMessage tell the
     * two kinds apart.
     */
    private TextView mMessage;

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setPadding(pad, 0, 0, 0);
        mMessage.setText("请稍候...");
        layout.addView(mMessage);
        setContentView(layout);
        // A touch outside does not close the waiting dialog; the back key still cancels it,
        // because cancelable keeps its default.
        setCanceledOnTouchOutside(false);
    }

    private CustomDialog(Context context, View content) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Without a message line, the call falls through to the platform's window title.
        if (mMessage != null) {
            mMessage.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    void setMessage(CharSequence message) {
        // A null message keeps the default text, so WaittingDialog.Builder can call this without a
        // message having been set.
        if (mMessage != null && message != null) {
            mMessage.setText(message);
        }
    }

    /**
     * Truncates to whole pixels; 20 dp at density 2.625 gives 52 px.
     */
    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public CustomDialog create() {
            // Without a content view, create gives the same spinner dialog as the public
            // constructor.
            if (contentView == null) {
                return new CustomDialog(context);
            }
            return new CustomDialog(context, contentView);
        }
    }
}
