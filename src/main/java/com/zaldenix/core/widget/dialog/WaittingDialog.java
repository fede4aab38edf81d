package com.zaldenix.core.widget.dialog;

import android.content.Context;

/**
 * The "please wait" dialog: a spinner with a message.
 */
public class WaittingDialog {

    public WaittingDialog() {
    }

    /**
     * Builds a waiting dialog without showing it.
     */
    public static CustomDialog showDialog(Context context) {
        return new CustomDialog(context);
    }

    public static class Builder {
        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Dialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setMessage(message);
            return dialog;
        }
    }
}
