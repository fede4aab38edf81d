package com.zaldenix.headnews.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zaldenix.headnews.mvp.presenter.IBasePresenter;
import com.zaldenix.headnews.mvp.view.BaseView;

/**
 * Base of the MVP screens: sets the layout from {@link #initLayout()} and attaches the presenter
 * from {@link #initPresenter()} to this view; detaches it when the screen is destroyed.
 */
public abstract class BaseActivity<V extends BaseView, P extends IBasePresenter<V>> extends AppCompatActivity {
    protected P presenter;

    public abstract View initLayout();

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        presenter = initPresenter();
        presenter.attchView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
