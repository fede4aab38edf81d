// Stand-in for com.youdao.sdk.nativeads.NativeAds (Youdao ad SDK, not served): a batch of ads.
package com.youdao.sdk.nativeads;

import java.util.List;

public interface NativeAds {
    List<NativeResponse> getNativeResponses();
}
