/*
 * Fetches user info for the VIP-centre screen with the same fixed endpoint, threading and callback
 * type as LoginNumberEquipmentModel.getUserInfo. The request runs on a new thread, results come
 * back on the Android main thread, and the Disposable is returned so the caller can cancel.
 */
package com.zaldenix.headnews.mvp.model;

import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.view.LoginNumberEquipmentContract;
import com.zaldenix.headnews.mvp.view.NewVipCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewVipCenterModel implements NewVipCenterContract.NewVipCenterModel {


    @Override
    public Disposable getUserInfo(String userName, String password, String appId, String sign, String platform, String myid, String token, LoginNumberEquipmentContract.UserCallback callback) {
        // Parameters are forwarded in declared order to the request interface, so a caller must
        // supply them in the order userName, password, appId, sign, platform, myid, token.
        return NetWorkManager.getRequest().getUserInfo("http://api.portal.example/v2/api.portal", userName,
                password, appId, sign, platform, myid, token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserBean10009>() {
                    @Override
                    public void accept(UserBean10009 userBean10009) throws Exception {
                        callback.success(userBean10009);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.error((Exception) throwable);
                    }
                });
    }



}
