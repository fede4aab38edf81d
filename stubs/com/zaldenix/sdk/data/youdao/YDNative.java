// Stand-in for com.zaldenix.sdk.data.youdao.YDNative (the maker's ad SDK, not available): the Youdao
// source of a MixNative. It never has an ad.
package com.zaldenix.sdk.data.youdao;

import android.content.Context;

import com.youdao.sdk.nativeads.RequestParameters;

public class YDNative {
    public YDNative(Context context, String adUnitId, RequestParameters requestParameters) {
    }
}
