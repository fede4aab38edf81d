/*
 * Adds the loading-indicator and toast callbacks that every view in these MVP contracts inherits.
 */
package com.zaldenix.headnews.mvp.view;

/**
 * @title：MVP，加载数据，和Toast提示
 */
public interface LoadingView extends BaseView {

    void showLoading(String content);

    void hideLoading();

    /**
     * toast提示
     *
     * @param content 内容
     */
    void toast(String content);
}
