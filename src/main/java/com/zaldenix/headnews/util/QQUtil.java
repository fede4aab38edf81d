package com.zaldenix.headnews.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

/** Opens QQ chats and the app's QQ group. */
public class QQUtil {

    /** Opens a chat with the given QQ number. */
    public static void startQQChat(Context context, String qq) {
        start(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /** Joins the QQ group of the given key. */
    public static void startQQGroup(Context context, String key) {
        start(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static void start(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "未安装QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /** The phone's brand in lower case; the QQ group is chosen by it. */
    public static String getBrandName() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
    }

    /** The group number until the server sends the brand's own group. */
    public static String getQQGroupNumber(String brand) {
        return "";
    }

    /** The group key until the server sends the brand's own group. */
    public static String getQQGroupKey(String brand) {
        return "";
    }
}
