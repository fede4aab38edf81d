/*
 * Contract for paging through a user's reward records. The presenter forwards userId, rows,
 * pageNumber and sign to the model, and WalletCallback delivers the RewardBean. The view then
 * receives that page's RewardBean.DataDTO list.
 */
package com.zaldenix.headnews.mvp.view;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.model.bean.RewardBean;
import com.zaldenix.headnews.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface MyWalletContract {

    interface MyWalletView extends LoadingView {
        /**
         * pageNumber travels with the list so the view knows which page these items belong to.
         */
        void wallet(int pageNumber, List<RewardBean.DataDTO> list);
    }

    interface MyWalletModel extends BaseModel {
        Disposable getUserActionRecord(int userId, int rows, int pageNumber, String sign, WalletCallback callback);
    }

    interface MyWalletPresenter extends IBasePresenter<MyWalletView> {
        void getUserActionRecord(int userId, int rows, int pageNumber, String sign);
    }

    interface WalletCallback {
        void success(RewardBean rewardBean);

        void error(Exception e);
    }
}
