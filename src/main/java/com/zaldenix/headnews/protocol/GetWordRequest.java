/*
 * Builds a signed URL for the word-record detail endpoint, sending uid and the test mode, and
 * names GetRankTestInfoResponse as the parser for the reply.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class GetWordRequest extends BaseJSONRequest {

    /**
     * Initialized before the constructor body runs, so the sign uses the day on which the request
     * object is created.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);// 设置日期格式
    private String date = sdf.format(new Date());// new Date()为获取当前系统时间

    public GetWordRequest(String uid, String testMode) {
        // Only uid and the day enter the signature; testMode travels in the URL unsigned. For uid
        // "7" the MD5 input is "7" followed by the yyyy-MM-dd day string.
        String sign = uid + date;
        String sign1 = MD5.getMD5ofStr(sign);
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN
                + "ecollege/getWordsRecordDetail4HLB.jsp?uid=" + uid + "&testmode="
                + testMode + "&sign=" + sign1);
        Timber.e("http://daxue." + Constant.ZALDENIX_CN + "ecollege/getWordsRecordDetail4HLB.jsp?uid=" + uid + "&testmode="
                + testMode + "&sign=" + sign1);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetRankTestInfoResponse();
    }
}
