// Stand-in for com.zaldenix.sdk.data.ydsdk.YDSDKTemplateNative (the maker's ad SDK, not available):
// a YD template ad source of a MixNative. It never has an ad.
package com.zaldenix.sdk.data.ydsdk;

import android.app.Activity;

public class YDSDKTemplateNative {
    public YDSDKTemplateNative(Activity activity, String key) {
    }
}
