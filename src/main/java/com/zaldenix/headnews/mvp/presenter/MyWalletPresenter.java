/*
 * Loads a page of wallet reward records through MyWalletModel, registers the request with
 * addSubscribe and passes the outcome to the view.
 */
package com.zaldenix.headnews.mvp.presenter;

import com.zaldenix.headnews.mvp.model.MyWalletModel;
import com.zaldenix.headnews.mvp.model.bean.RewardBean;
import com.zaldenix.headnews.mvp.view.MyWalletContract;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.MyWalletView, MyWalletContract.MyWalletModel> implements MyWalletContract.MyWalletPresenter {
    @Override
    protected MyWalletContract.MyWalletModel initModel() {
        return new MyWalletModel();
    }

    @Override
    public void getUserActionRecord(int pageNumber, int pageCounts, int userId, String topic) {
        addSubscribe(model.getUserActionRecord(pageNumber, pageCounts, userId, topic, new MyWalletContract.WalletCallback() {
            @Override
            public void success(RewardBean bean) {
                // Only result 200 yields data. Any other result code, and any error, calls wallet
                // with null, so the view must treat null as a failed load. pageCounts is echoed
                // back unchanged, for example wallet(20, data) for a 20-item request.
                if (bean.getResult() == 200)
                    view.wallet(pageCounts, bean.getData());
                else
                    view.wallet(pageCounts, null);
            }

            @Override
            public void error(Exception e) {
                view.wallet(pageCounts, null);
            }
        }));
    }
}
