/*
 * Builds the reading-rank URL. Its sign is the MD5 of uid, type, start and total followed by the
 * date on which the object was created, formatted as yyyy-MM-dd.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reading rank of the user (getReadRanking.jsp). type is the period: D, W or M. */
public class GetRankReadInfoRequest extends BaseJSONRequest {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * This is computed once per object, so a request built before midnight and sent after it still
     * carries the earlier day in its sign.
     */
    private String date = sdf.format(new Date());

    public GetRankReadInfoRequest(String uid, String type, String start, String total) {
        // Unlike the listening request, it has no mode parameter. For example, "7", "D", "0" and
        // "50" hash "7D050" followed by the day.
        setAbsoluteURI("http://cms." + Constant.ZALDENIX_CN + "newsApi/getReadRanking.jsp?uid=" + uid + "&type=" + type + "&start=" + start + "&total=" + total + "&sign=" + MD5.getMD5ofStr(uid + type + start + total + date));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetRankReadInfoResponse();
    }
}
