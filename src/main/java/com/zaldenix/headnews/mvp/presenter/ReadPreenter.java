/*
 * Drives the reading screen by forwarding reading-record submissions, broadcast-option requests
 * and announcer requests to ReadModel. It turns the replies into view updates, toasts and log
 * lines. All callbacks run on the Android main thread because ReadModel observes there.
 * Study-record results are parsed here from the raw body, while the other replies arrive already
 * decoded.
 */
package com.zaldenix.headnews.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.mvp.model.ReadModel;
import com.zaldenix.headnews.mvp.model.bean.AnnouncerBean;
import com.zaldenix.headnews.mvp.model.bean.FamousPersonBean;
import com.zaldenix.headnews.mvp.model.bean.ReadSubmitBean;
import com.zaldenix.headnews.mvp.model.bean.TestRecordBean;
import com.zaldenix.headnews.mvp.view.ReadContract;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

public class ReadPreenter
        extends BasePresenter<ReadContract.ReadView, ReadContract.ReadModel>
        implements ReadContract.ReadPresenter {

    @Override
    protected ReadContract.ReadModel initModel() {
        return new ReadModel();
    }

    @Override
    public void updateStudyRecordNew(String format, String protocol, String id, String idIndex, String sign, String platform, String flag, String pages, String userId, String pattern, String test, String pic, int beginTime, int endTime, int ignoredFlag, String ignoredText, int appId) {
        // ignoredFlag and ignoredText are not sent to the server
        model.updateStudyRecordNew(format, protocol, id, idIndex, sign, platform, flag, pages, userId, pattern, test, pic, beginTime, endTime, appId, new ReadContract.UpdateStudyCallback() {
            @Override
            public void success(ResponseBody body) {
                // testBean stays null if reading the body fails, and the null check below then
                // skips the toast.
                TestRecordBean testBean = null;
                try {
                    // The body is read once into a string and trimmed before Gson maps it to
                    // TestRecordBean.
                    String temp = body.string().trim();
                    testBean = new Gson().fromJson(temp, TestRecordBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A points toast appears only when reward equals "0" and a points value is
                // present. For example, reward "0" with JiFen "5" shows 获得5积分. The toast uses the
                // application context rather than the view.
                if (testBean != null && testBean.getReward().equals("0")) {
                    if (testBean.getJiFen() != null)
                        Toast.makeText(HeadNewsApplication.getContext(), "获得" + testBean.getJiFen() + "积分", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(Exception e) {

            }
        });
    }


    @Override
    public void updateNewsStudyRecord(String url, int appId, String category, String provider, String rights, String userId, int sign, int platform, String topic, String uid, int desc, int origin, int pictures, String status, int operation) {
        addSubscribe(model.updateNewsStudyRecord(url, appId, category, provider, rights, userId, sign, platform, topic, uid, desc, origin, pictures, status, operation, new ReadContract.Callback() {
            @Override
            public void success(ReadSubmitBean readSubmitBean) {
                // Result "1" means the submission was accepted, so the view gets a success toast
                // and the bean. Result "0" gets only a duplicate-submission toast, and any other
                // result is ignored.
                if (readSubmitBean.getResult().equals("1")) {
                    view.toast("提交成功");
                    view.submitRead(readSubmitBean);
                } else if (readSubmitBean.getResult().equals("0")) {
                    view.toast("重复提交");
                }
            }

            @Override
            public void error(Exception e) {
                // An UnknownHostException, raised when the host name cannot be resolved, is
                // reported as a timeout, and every other error is reported as a failed submission.
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                } else {
                    view.toast("提交失败");
                }
            }
        }));
    }

    @Override
    public void getBroadcastOptions(String url) {
        addSubscribe(model.getBroadcastOptions(url, new ReadContract.FamousCallback() {
            @Override
            public void success(FamousPersonBean famous) {
                view.getBroadcastOptions(famous);
            }

            @Override
            public void error(Exception e) {
                // Failures are only logged, so the view is not told about them.
                Log.d("BroadcastOptions", e.toString());
            }
        }));
    }

    @Override
    public void announcer(String appId, String sign, String platform, String mid, int devicetype, int voiceType) {
        addSubscribe(model.announcer(appId, sign, platform, mid, devicetype, voiceType, new ReadContract.AnnouncerCallback() {
            @Override
            public void success(AnnouncerBean announcerBean) {
                // The view is updated first, and the bean's toString is then logged under the
                // announcer tag.
                view.announcer(announcerBean);
                Log.d("announcer", announcerBean.toString());
            }

            @Override
            public void error(Exception e) {
                Log.d("announcer", e.toString());
            }
        }));
    }
}
