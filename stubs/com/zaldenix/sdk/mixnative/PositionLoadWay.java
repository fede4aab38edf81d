// Stand-in for com.zaldenix.sdk.mixnative.PositionLoadWay (the maker's ad SDK, not available): the
// shares of the ad sources in a MixNative.
package com.zaldenix.sdk.mixnative;

public class PositionLoadWay {
    private int[] streamSource;

    public void setStreamSource(int[] streamSource) {
        this.streamSource = streamSource;
    }
}
