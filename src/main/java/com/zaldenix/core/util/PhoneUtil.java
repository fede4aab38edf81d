package com.zaldenix.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/** Checks on phone numbers and passwords, and facts about the device. */
public class PhoneUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 20 characters. */
    public static boolean isPassword(String pwd) {
        return pwd != null && pwd.length() >= 6 && pwd.length() <= 20;
    }

    public static String getBrandName() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        PackageManager pm = context.getPackageManager();
        return intent.resolveActivity(pm) != null;
    }
}
