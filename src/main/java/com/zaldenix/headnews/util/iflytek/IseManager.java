package com.zaldenix.headnews.util.iflytek;

import com.zaldenix.headnews.iflytek.ise.result.Result;

/**
 * State of an on-device speech evaluation. Evaluation is done by the server (EvaluateRequset), so
 * nothing runs here: it is never evaluating and has no result.
 */
public class IseManager {

    private boolean evaluating = false;
    private Result result;

    public boolean isEvaluating() {
        return evaluating;
    }

    public void cancelEvaluate(boolean cancel) {
        evaluating = false;
    }

    public Result getResultEva() {
        return result;
    }
}
