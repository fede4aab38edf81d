/*
 * Builds the GET address for the test-rank query and names GetRankTestInfoResponse as the parser
 * of its reply.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Test rank of the user (getTestRanking.jsp). type is the period: D, W or M. */
public class GetRankTestInfoRequest extends BaseJSONRequest {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String date = sdf.format(new Date());

    public GetRankTestInfoRequest(String uid, String type, String start, String total) {
        // The sign is the MD5 of uid, type, start and total joined with no separator, followed by
        // today's date as yyyy-MM-dd. For example, uid 5, type D, start 0 and total 20 hash the
        // text 5D020 plus the date. The field initialisers run before this body, so date is
        // already set here.
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN + "ecollege/getTestRanking.jsp?uid=" + uid + "&type=" + type + "&start=" + start + "&total=" + total + "&sign=" + MD5.getMD5ofStr(uid + type + start + total + date));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetRankTestInfoResponse();
    }
}
