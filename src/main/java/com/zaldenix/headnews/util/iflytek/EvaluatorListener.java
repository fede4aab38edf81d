/*
 * Callback contract for one evaluation session: speech start and end, volume changes, results that
 * may arrive in parts with a last flag, errors and extra events.
 */
package com.zaldenix.headnews.util.iflytek;

import android.os.Bundle;

public interface EvaluatorListener {

    public void onBeginOfSpeech();

    public void onEndOfSpeech();

    public void onResult(EvaluatorResult result, boolean isLast);

    public void onError(SpeechError error);

    /**
     * 扩展用接口
     */
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj);

    void onVolumeChanged(int i, byte[] data);
}
