package com.zaldenix.core.listener;

public interface OnPlayStateChangedListener {
    void playSuccess();

    void playFaild();

    void playCompletion();

    /**
     * Elapsed position first, then total length.
     */
    void setPlayTime(String currentTime, String totalTime);
}
