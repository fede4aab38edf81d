/*
 * Groups the view, model, presenter and callback interfaces for fetching a user's info and
 * checking registration. Each presenter method takes the model method's parameters minus the
 * callback, and checkRegister also drops protocol. A presenter implementation therefore forwards
 * them and gets the UserBean10009 back through UserCallback or Callback. Each model call returns a
 * Disposable so that the request can be cancelled.
 */
package com.zaldenix.headnews.mvp.view;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface LoginNumberEquipmentContract {

    interface LoginNumberEquipmentView extends LoadingView {

        /**
         * The password comes alongside the data because UserCallback.success carries only
         * UserBean10009, so the caller has to supply it separately.
         */
        void getUserInfo(UserBean10009 data, String password);

        void checkRegister(UserBean10009 data);
    }

    interface LoginNumberEquipmentModel extends BaseModel {

        /**
         * 按照手机号分类来请求用户信息，或者注册
         */

        Disposable getUserInfo(String protocol, String username, String password, String appId, String sign, String platform, String format, UserCallback callback);

        /**
         * appId is an int here, while getUserInfo takes it as a String.
         */
        Disposable checkRegister(String protocol, int appId, String username, String platform, String sign, String format, Callback callback);

    }

    interface LoginNumberEquipmentPresenter extends IBasePresenter<LoginNumberEquipmentView> {

        void getUserInfo(String protocol, String username, String password, String appId, String sign, String platform, String format);

        void checkRegister(int appId, String username, String platform, String sign, String format);
    }

    /**
     * Callback and UserCallback declare identical methods; checkRegister takes Callback and
     * getUserInfo takes UserCallback.
     */
    interface Callback {
        void success(UserBean10009 data);

        void error(Exception e);
    }

    interface UserCallback {
        void success(UserBean10009 data);

        void error(Exception e);
    }
}
