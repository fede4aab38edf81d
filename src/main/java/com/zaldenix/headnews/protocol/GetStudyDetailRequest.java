package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/** The user's study records of one type (listen, speak, word, test, course, read) in the period date (D, W or M),
 * pageCounts a page from pageNumber 0. */
public class GetStudyDetailRequest extends BaseJSONRequest {

    public GetStudyDetailRequest(String uid, String type, String date, int pageNumber, int pageCounts) {
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN + "ecollege/getStudyDetail.jsp?uid=" + uid + "&type=" + type + "&date=" + date + "&pageNumber=" + pageNumber + "&pageCounts=" + pageCounts);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetStudyDetailResponse();
    }
}
