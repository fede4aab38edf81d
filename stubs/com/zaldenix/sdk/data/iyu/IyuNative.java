// Stand-in for com.zaldenix.sdk.data.iyu.IyuNative (the maker's ad SDK, not available): the maker's
// own ad source of a MixNative. It never has an ad.
package com.zaldenix.sdk.data.iyu;

import android.content.Context;

import okhttp3.OkHttpClient;

public class IyuNative {
    public IyuNative(Context context, String appId, OkHttpClient client) {
    }
}
