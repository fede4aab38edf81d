/*
 * Contract for the reading screen's four requests: updateNewsStudyRecord returns a ReadSubmitBean,
 * updateStudyRecordNew returns a raw ResponseBody, getBroadcastOptions returns a FamousPersonBean,
 * and announcer returns a paged AnnouncerBean. Each model method takes its own callback type and
 * returns a Disposable for cancellation. The matching presenter method takes the same values
 * without the callback. The view receives results through submitRead, getBroadcastOptions and
 * announcer.
 */
package com.zaldenix.headnews.mvp.view;

import com.zaldenix.headnews.mvp.model.BaseModel;
import com.zaldenix.headnews.mvp.model.bean.AnnouncerBean;
import com.zaldenix.headnews.mvp.model.bean.FamousPersonBean;
import com.zaldenix.headnews.mvp.model.bean.ReadSubmitBean;
import com.zaldenix.headnews.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public interface ReadContract {
    interface ReadView extends LoadingView {
        void submitRead(ReadSubmitBean bean);

        void getBroadcastOptions(FamousPersonBean bean);

        void announcer(AnnouncerBean bean);
    }

    interface ReadModel extends BaseModel {
        Disposable updateNewsStudyRecord(String protocol, int btsFlag, String topic, String rate, String format, String id, int testMode, int rewardInterval, String platform, String sign, int withoutRewardCount, int rewardCount, int paddingScore, String uid, int flag, Callback callback);

        /**
         * Unlike updateNewsStudyRecord, flag, rewardInterval and testMode are Strings here, and
         * the callback yields an unparsed ResponseBody.
         */
        Disposable updateStudyRecordNew(String protocol, String topic, String rate, String format, String id, String platform, String sign, String TotalScores, String uid, String flag, String rewardInterval, String testMode, int token, int voaid, int testFlag, UpdateStudyCallback callback);

        Disposable getBroadcastOptions(String format, FamousCallback callback);

        /**
         * pageNumber and pageCounts select which slice of the announcer list comes back.
         */
        Disposable announcer(String protocol, String format, String platform, String sign, int pageNumber, int pageCounts, AnnouncerCallback callback);

    }

    interface ReadPresenter extends IBasePresenter<ReadView> {
        void updateNewsStudyRecord(String protocol, int btsFlag, String topic, String rate, String format, String id, int testMode, int rewardInterval, String platform, String sign, int withoutRewardCount, int rewardCount, int paddingScore, String uid, int flag);

        /**
         * title and voaId go beyond the model method's parameters, so the model call cannot send
         * them and they stay with the presenter.
         */
        void updateStudyRecordNew(String protocol, String topic, String rate, String format, String id, String platform, String sign, String TotalScores, String uid, String flag, String rewardInterval, String testMode, int token, int voaid, int testFlag, String title, int voaId);

        void getBroadcastOptions(String format);

        void announcer(String protocol, String format, String platform, String sign, int pageNumber, int pageCounts);
    }

    interface Callback {

        void success(ReadSubmitBean data);

        void error(Exception e);
    }

    interface FamousCallback {

        void success(FamousPersonBean data);

        void error(Exception e);
    }

    /**
     * Delivers the raw OkHttp ResponseBody, so the receiver must read and close it itself.
     */
    interface UpdateStudyCallback {

        void success(ResponseBody data);

        void error(Exception e);
    }

    interface AnnouncerCallback {

        void success(AnnouncerBean data);

        void error(Exception e);
    }
}
