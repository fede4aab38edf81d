/*
 * Keeps at most one progress dialog in a static field. Showing a new one first closes the old one,
 * and dismissing clears the field, so repeated dismiss calls do nothing.
 */
package com.zaldenix.headnews.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.zaldenix.headnews.databinding.SecVerifyDemoCommonProgressDialogBinding;

/** One shared, non-cancelable progress dialog shown while a login step runs. */
public class CommonProgressDialog {

    /**
     * Holds the shown dialog, and through it its Context, until dismissProgressDialog runs.
     */
    private static Dialog dialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        // Nothing is shown over an Activity that is finishing; the field then stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        dialog.setContentView(SecVerifyDemoCommonProgressDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Back and outside taps cannot close it; only dismissProgressDialog can.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // its window is already gone
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            dialog = null;
        }
    }
}
