// Stand-in for cn.smssdk.SMSSDK (MobTech SMS verification, not served): no SMS is sent.
// getVerificationCode makes a random 4-digit code for the number and writes it to the log
// (tag "SMSSDK"); submitVerificationCode accepts only that code. Results reach the registered
// EventHandlers on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> sHandlers = new ArrayList<>();
    private static final Map<String, String> sCodes = new HashMap<>();
    private static final SecureRandom sRandom = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (sHandlers) {
            if (handler != null && !sHandlers.contains(handler)) {
                sHandlers.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (sHandlers) {
            sHandlers.remove(handler);
        }
    }

    public static void getVerificationCode(String country, String phone) {
        if (TextUtils.isEmpty(phone)) {
            dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("phone is empty"));
            return;
        }
        String code = String.format("%04d", sRandom.nextInt(10000));
        synchronized (sCodes) {
            sCodes.put(key(country, phone), code);
        }
        Log.i(TAG, "verification code for +" + country + " " + phone + ": " + code);
        // false: an SMS was "sent", not a smart (silent) verification
        dispatch(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /**
     * Only the last code made for this country and phone passes, and only once, since a match
     * removes it; a wrong code leaves the stored one in place for another try. Here the check is a
     * local map lookup, whereas the real SDK has the MobTech service verify the code.
     */
    public static void submitVerificationCode(String country, String phone, String code) {
        String expected;
        synchronized (sCodes) {
            expected = sCodes.get(key(country, phone));
            if (expected != null && expected.equals(code)) {
                sCodes.remove(key(country, phone));
            }
        }
        if (expected != null && expected.equals(code)) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            dispatch(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("verification code is wrong"));
        }
    }

    private static String key(String country, String phone) {
        return country + " " + phone;
    }

    private static void dispatch(final int event, final int result, final Object data) {
        final List<EventHandler> handlers;
        synchronized (sHandlers) {
            handlers = new ArrayList<>(sHandlers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
