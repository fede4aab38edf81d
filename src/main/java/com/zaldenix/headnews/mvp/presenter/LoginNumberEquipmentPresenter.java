/*
 * Connects the number-and-device login screen to LoginNumberEquipmentModel. Each call starts a
 * model request, registers its Disposable through addSubscribe and reports the outcome to the
 * view. Callbacks run on the Android main thread because the model observes there.
 */
package com.zaldenix.headnews.mvp.presenter;

import com.zaldenix.headnews.mvp.model.LoginNumberEquipmentModel;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.view.LoginNumberEquipmentContract;


public class LoginNumberEquipmentPresenter extends BasePresenter<LoginNumberEquipmentContract.LoginNumberEquipmentView, LoginNumberEquipmentContract.LoginNumberEquipmentModel> implements LoginNumberEquipmentContract.LoginNumberEquipmentPresenter{
    @Override
    protected LoginNumberEquipmentContract.LoginNumberEquipmentModel initModel() {
        return new LoginNumberEquipmentModel();
    }

    @Override
    public void checkRegister(int protocol, String sign, String platform, String mid, String extra) {
        // The endpoint and the appId 10009 are fixed here, and only sign, platform, mid and extra
        // come from the caller.
        addSubscribe(model.checkRegister("http://api.portal.example/v2/api.portal", 10009, sign, platform, mid, extra, new LoginNumberEquipmentContract.Callback() {
            @Override
            public void success(UserBean10009 checkRegister) {
                view.checkRegister(checkRegister);
            }

            @Override
            public void error(Exception e) {
                // Every failure, whatever its cause, is shown to the user as the same timeout
                // message.
                view.toast("请求超时");
            }
        }));
    }

    @Override
    public void getUserInfo(String sign, String platform, String id, String idIndex, String appId, String myid, String password) {
        // Arguments are passed by position, not by name, and the model reads them as userName,
        // password, appId, sign, platform, myid, token.
        addSubscribe(model.getUserInfo(sign, platform, id, idIndex, appId, myid, password, new LoginNumberEquipmentContract.UserCallback() {
            @Override
            public void success(UserBean10009 userBean) {
                view.getUserInfo(userBean, myid);
                view.hideLoading();
            }

            @Override
            public void error(Exception e) {
                view.hideLoading();
                view.toast("请求超时");
            }
        }));
    }
}
