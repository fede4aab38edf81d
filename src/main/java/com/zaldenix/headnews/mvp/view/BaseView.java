/*
 * Empty marker interface that each view contract shown here reaches through LoadingView.
 */
package com.zaldenix.headnews.mvp.view;

public interface BaseView {
}
