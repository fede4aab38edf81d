/*
 * Builds a signed URL for the study-ranking endpoint and names GetRankStudynfoResponse as the
 * parser for the reply. The sign is the MD5 of the request parameters followed by the current day,
 * so the same parameters give a different sign on each calendar day.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetRankStudyInfoRequest extends BaseJSONRequest {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//设置日期格式
    /**
     * Field initializers run before the constructor body, so date already holds the day of
     * construction when the sign is built.
     */
    private String date = sdf.format(new Date());// new Date()为获取当前系统时间

    public GetRankStudyInfoRequest(String uid, String type, String start, String total, String appid) {
        // Parts are joined with no separator, e.g. uid "7", type "1", start "0", total "10" give
        // "71010" followed by the yyyy-MM-dd day string.
        String sign = uid + type + start + total + date;
        String sign1 = MD5.getMD5ofStr(sign);
        setAbsoluteURI("http://daxue."+ Constant.ZALDENIX_CN+"ecollege/getStudyRanking.jsp?uid=" + uid +"&type=" + type +"&start=" + start +"&total=" + total +"&sign=" + sign1 + "&mode=" + appid);
        Log.e("GetRankStudyInfoRequest", "http://daxue."+ Constant.ZALDENIX_CN +"ecollege/getStudyRanking.jsp?uid=" + uid +"&type=" + type +"&start=" + start +"&total=" + total +"&sign=" + sign1 + "&mode=" + appid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetRankStudynfoResponse();
    }
}
