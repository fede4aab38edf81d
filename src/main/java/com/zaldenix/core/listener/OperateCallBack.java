package com.zaldenix.core.listener;

/**
 * Result of an account operation (login and the like).
 */
public interface OperateCallBack {
    void success(String result);

    void fail(String message);
}
