/*
 * Single-method callback through which a dialog hands back a result of type T.
 */
package com.zaldenix.headnews.fragment;

/**
 * Description: 回调结果
 */
public interface IDialogResultListener<T> {
    void onDataResult(T data);
}
