/*
 * Presenter lifecycle contract that declares view binding and unbinding, plus addSubscribe and
 * unSubscribe for RxJava Disposables.
 */
package com.zaldenix.headnews.mvp.presenter;

import com.zaldenix.headnews.mvp.view.BaseView;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter<V extends BaseView> {
    //关联Presenter和View
    void attchView(V view);

    //Presenter和View解绑
    void detachView();

    void addSubscribe(Disposable disposable);

    void unSubscribe();
}
