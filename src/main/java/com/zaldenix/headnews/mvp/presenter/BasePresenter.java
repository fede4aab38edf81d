package com.zaldenix.headnews.mvp.presenter;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view and the model (made by {@link #initModel()} when the view is
 * attached) and the requests in flight, which are disposed when the view detaches.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements IBasePresenter<V> {
    protected V view;
    protected M model;
    private CompositeDisposable disposables;

    protected abstract M initModel();

    @Override
    public void attchView(V view) {
        this.view = view;
        this.model = initModel();
    }

    @Override
    public void detachView() {
        unSubscribe();
        view = null;
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void unSubscribe() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
