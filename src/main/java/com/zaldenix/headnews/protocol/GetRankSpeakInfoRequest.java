package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Read-aloud rank of the user over all articles (getStudyRanking.jsp, mode speaking, as the rank screen). type is the period: D, W or M. */
public class GetRankSpeakInfoRequest extends BaseJSONRequest {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String date = sdf.format(new Date());

    public GetRankSpeakInfoRequest(String uid, String type, String start, String total, String topic, String topicId, String shuoshuoType) {
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN + "ecollege/getStudyRanking.jsp?mode=speaking&topic=" + topic + "&topicid=" + topicId + "&shuoshuotype=" + shuoshuoType + "&uid=" + uid + "&type=" + type + "&start=" + start + "&total=" + total + "&sign=" + MD5.getMD5ofStr(uid + topic + topicId + start + total + date));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetRankSpeakInfoResponse();
    }
}
