package com.zaldenix.core.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox; when a new message holds a 4-6 digit code, sends it to the handler
 * (what 0, obj = the code). Must be registered with a ContentResolver to take effect.
 */
public class SmsContent extends ContentObserver {
    private final Activity activity;
    private final Handler handler;

    public SmsContent(Activity activity, Handler handler) {
        super(handler);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(0);
                Matcher m = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(body == null ? "" : body);
                if (m.find()) {
                    Message msg = Message.obtain(handler, 0, m.group());
                    handler.sendMessage(msg);
                }
            }
        } catch (SecurityException e) {
            // No SMS permission: nothing to read.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
