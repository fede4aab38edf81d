package com.zaldenix.core.widget.dialog;

import android.content.Context;

/**
 * The library's plain dialog type, returned by WaittingDialog.Builder.
 */
public class Dialog extends android.app.Dialog {

    public Dialog(Context context) {
        super(context);
    }

    public Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
