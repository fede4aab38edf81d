package com.zaldenix.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zaldenix.core.activity.LoginLibActivity;

/**
 * Tells the user that the feature needs an account and offers the login screen.
 */
public class LoginDialog {

    public static void showDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("登录注册后才能使用此功能")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginLibActivity.class);
                        if (!(context instanceof android.app.Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * from names the calling screen; the dialog is the same.
     */
    public static void showDialog(Context context, String from) {
        showDialog(context);
    }
}
