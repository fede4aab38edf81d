/*
 * Contract for loading user info on the VIP center screen, with the same getUserInfo parameters as
 * LoginNumberEquipmentContract. The presenter method drops only the callback. The model reports
 * through LoginNumberEquipmentContract.UserCallback.
 */
package com.zaldenix.headnews.mvp.view;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface NewVipCenterContract {
    interface NewVipCenterView extends LoadingView {

        /**
         * The password is passed in alongside the data, because the model callback delivers only
         * the UserBean10009.
         */
        void getUserInfo(UserBean10009 data, String password);
    }

    interface NewVipCenterModel extends BaseModel {

        /**
         * 按照手机号分类来请求用户信息
         */

        Disposable getUserInfo(String protocol, String username, String password, String appId, String sign, String platform, String format, LoginNumberEquipmentContract.UserCallback callback);

    }

    interface NewVipCenterPresenter extends IBasePresenter<NewVipCenterView> {

        void getUserInfo(String protocol, String username, String password, String appId, String sign, String platform, String format);
    }

    interface UserCallback {
        void success(UserBean10009 data);

        void error(Exception e);
    }
}
