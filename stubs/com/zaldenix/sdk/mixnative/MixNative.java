// Stand-in for com.zaldenix.sdk.mixnative.MixNative (the maker's ad SDK, not available): an ad source
// mixing Youdao, the maker's own and YD template ads. It never has an ad.
package com.zaldenix.sdk.mixnative;

import android.view.View;

import com.zaldenix.sdk.data.iyu.IyuNative;
import com.zaldenix.sdk.data.ydsdk.YDSDKTemplateNative;
import com.zaldenix.sdk.data.youdao.YDNative;

import java.util.Map;

public class MixNative {
    public interface YDSDKTemplateNativeClosedListener {
        void onClosed(View view);
    }

    private PositionLoadWay loadWay;
    private int width;
    private int height;
    private YDSDKTemplateNativeClosedListener closedListener;

    public MixNative(YDNative ydNative, IyuNative iyuNative, Map<Integer, YDSDKTemplateNative> templateNatives) {
    }

    public void setLoadWay(PositionLoadWay loadWay) {
        this.loadWay = loadWay;
    }

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setYDSDKTemplateNativeClosedListener(YDSDKTemplateNativeClosedListener listener) {
        closedListener = listener;
    }
}
