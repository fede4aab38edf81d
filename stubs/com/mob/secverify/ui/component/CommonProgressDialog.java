// Stand-in for com.mob.secverify.ui.component.CommonProgressDialog (MobTech SecVerify, not served):
// one shared indeterminate progress dialog.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class CommonProgressDialog {
    private static ProgressDialog sDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        // A dialog needs an activity window; from other contexts nothing is shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(context);
        sDialog.setCancelable(true);
        sDialog.show();
    }

    public static void dismissProgressDialog() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (RuntimeException e) {
                // its window is already gone
            }
            sDialog = null;
        }
    }
}
