// Stand-in for com.youdao.sdk.nativeads.NativeErrorCode (Youdao ad SDK, not served).
package com.youdao.sdk.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL("No ads found.");

    private final String message;

    NativeErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
