// Stand-in for com.youdao.sdk.nativeads.NativeResponse (Youdao ad SDK, not served): one loaded ad.
// The stand-in never loads one, so none is ever made.
package com.youdao.sdk.nativeads;

import android.view.View;

public abstract class NativeResponse {
    public abstract String getTitle();

    public abstract String getIconImageUrl();

    public abstract String getMainImageUrl();

    public abstract void recordImpression(View view);

    public abstract void handleClick(View view);
}
