/*
 * Issues the reading screen's four network calls: two ways of submitting a study record, loading
 * broadcast options and loading announcer data. Each method builds an RxJava request from
 * NetWorkManager against a fixed Constant endpoint, subscribes on a new thread and observes on the
 * Android main thread. It then forwards the item, or the error cast to Exception, to the matching
 * ReadContract callback. The returned Disposable is the caller's handle for cancelling the
 * request.
 */
package com.zaldenix.headnews.mvp.model;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.mvp.model.bean.AnnouncerBean;
import com.zaldenix.headnews.mvp.model.bean.FamousPersonBean;
import com.zaldenix.headnews.mvp.model.bean.ReadSubmitBean;
import com.zaldenix.headnews.mvp.view.ReadContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ReadModel implements ReadContract.ReadModel {

    /**
     * Sends the study record and hands back the raw ResponseBody without decoding it, so the
     * callback must read and parse the body itself, and an OkHttp body can be read only once.
     */
    @Override
    public Disposable updateStudyRecordNew(String format, String protocol, String id, String idIndex, String sign, String platform, String flag, String pages, String userId, String pattern, String test, String pic, int BeginTime, int endTime, int appId, ReadContract.UpdateStudyCallback callback) {
        // The endpoint comes from UPDATE_STUDY_RECORD_NEW, and every other argument is passed
        // through in order, including BeginTime and endTime as plain ints.
        return NetWorkManager.getRequest().updateStudyRecordNew(Constant.UPDATE_STUDY_RECORD_NEW, format, protocol, id, idIndex,
                sign, platform, flag, pages, userId, pattern, test, pic, BeginTime, endTime, appId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        callback.success(responseBody);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.error((Exception) throwable);
                    }
                });
    }

    /**
     * Here the url parameter is not the endpoint: the endpoint is URL_UPDATE_NEWS_STUDY_RECORD and
     * url travels as the first request field after it. Unlike updateStudyRecordNew, the reply
     * reaches the callback already decoded into a ReadSubmitBean.
     */
    @Override
    public Disposable updateNewsStudyRecord(String url, int appId, String category, String provider, String rights, String userId, int sign, int platform, String topic, String uid, int desc, int origin, int pictures, String status, int operation, ReadContract.Callback callback) {
        return NetWorkManager.getRequest().updateNewsStudyRecord(Constant.URL_UPDATE_NEWS_STUDY_RECORD, url, appId,
                category, provider, rights, userId, sign, platform, topic, uid, desc, origin, pictures, status, operation)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReadSubmitBean>() {
                    @Override
                    public void accept(ReadSubmitBean readSubmitBean) throws Exception {
                        callback.success(readSubmitBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.error((Exception) throwable);
                    }
                });
    }

    /**
     * As with updateNewsStudyRecord, url is a request field sent to the URL_GET_BROADCAST_OPTIONS
     * endpoint, and the reply arrives decoded as a FamousPersonBean.
     */
    @Override
    public Disposable getBroadcastOptions(String url, ReadContract.FamousCallback callback) {
        return NetWorkManager.getRequest().getBroadcastOptions(Constant.URL_GET_BROADCAST_OPTIONS, url)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FamousPersonBean>() {
                    @Override
                    public void accept(FamousPersonBean famous) throws Exception {
                        callback.success(famous);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.error((Exception) throwable);
                    }
                });
    }

    /**
     * appId, sign, platform and mid are strings while devicetype and voiceType are ints. All six
     * go to URL_ANNOUNCER, and the reply is decoded as an AnnouncerBean.
     */
    @Override
    public Disposable announcer(String appId, String sign, String platform, String mid, int devicetype, int voiceType, ReadContract.AnnouncerCallback announcerCallback) {
        return NetWorkManager.getRequest().announcer(Constant.URL_ANNOUNCER, appId, sign, platform, mid, devicetype, voiceType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnnouncerBean>() {
                    @Override
                    public void accept(AnnouncerBean announcerBean) throws Exception {
                        announcerCallback.success(announcerBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        announcerCallback.error((Exception) throwable);
                    }
                });
    }
}
