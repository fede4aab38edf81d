/*
 * Fetches one page of the user's action records from the fixed GET_USER_ACTION_RECORD endpoint on
 * a new thread. The result, or the failure cast to Exception, goes to the wallet callback on the
 * Android main thread, and the returned Disposable lets the caller cancel the request.
 */
package com.zaldenix.headnews.mvp.model;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.mvp.view.MyWalletContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyWalletModel implements MyWalletContract.MyWalletModel {

    @Override
    public Disposable getUserActionRecord(int pageNumber, int pageCounts, int userId, String topic, MyWalletContract.WalletCallback callback) {
        return NetWorkManager.getRequest().getUserActionRecord(Constant.GET_USER_ACTION_RECORD, pageNumber, pageCounts, userId, topic)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::success, e -> {
                    callback.error((Exception) e);
                });
    }
}
