/*
 * Requests user info for the VIP-centre view through NewVipCenterModel and tracks the request with
 * addSubscribe. The callbacks work the same way as LoginNumberEquipmentPresenter.getUserInfo.
 */
package com.zaldenix.headnews.mvp.presenter;

import com.zaldenix.headnews.mvp.model.NewVipCenterModel;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.view.LoginNumberEquipmentContract;
import com.zaldenix.headnews.mvp.view.NewVipCenterContract;


public class NewVipCenterPresenter
        extends BasePresenter<NewVipCenterContract.NewVipCenterView, NewVipCenterContract.NewVipCenterModel>
        implements NewVipCenterContract.NewVipCenterPresenter {

    @Override
    protected NewVipCenterContract.NewVipCenterModel initModel() {
        return new NewVipCenterModel();
    }

    @Override
    public void getUserInfo(String sign, String platform, String id, String idIndex, String appId, String myid, String password) {
        addSubscribe(model.getUserInfo(sign, platform, id, idIndex, appId, myid, password, new LoginNumberEquipmentContract.UserCallback() {
            @Override
            public void success(UserBean10009 userBean) {
                // myid is passed back with the bean so the view gets the id it asked with, and
                // loading is hidden only after the view has the data.
                view.getUserInfo(userBean, myid);
                view.hideLoading();
            }

            @Override
            public void error(Exception e) {
                // Loading is hidden before the timeout toast, and that toast is shown for any
                // failure.
                view.hideLoading();
                view.toast("请求超时");
            }
        }));
    }

}
