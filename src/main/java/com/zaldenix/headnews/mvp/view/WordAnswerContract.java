/*
 * Empty view, model and presenter interfaces that only inherit the loading/toast callbacks and the
 * base presenter and model contracts.
 */
package com.zaldenix.headnews.mvp.view;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.presenter.IBasePresenter;

public interface WordAnswerContract {

    interface WordAnswerView extends LoadingView {

    }

    interface WordAnswerModel extends BaseModel {

    }

    interface WordAnswerPresenter extends IBasePresenter<WordAnswerView> {

    }
}
