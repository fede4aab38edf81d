package com.zaldenix.core.me.pay;

import com.android.volley.Request;

/**
 * Called on the main thread with the finished order request, its reply fields filled.
 */
public interface RequestCallBack {
    void requestResult(Request request);
}
