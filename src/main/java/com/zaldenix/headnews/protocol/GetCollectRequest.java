/*
 * Builds an XML request for a user's collected news items and gives GetCollectResponse the job of
 * parsing the reply.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

public class GetCollectRequest extends BaseXMLRequest {
    /**
     * userId and pageCounts are appended as given, while pageNumber is fixed at 1, so only the
     * first page of pageCounts entries is requested.
     */
    public GetCollectRequest(String userId, int pageCounts) {
        StringBuilder url = new StringBuilder();
        url.append("http://apps.").append(Constant.ZALDENIX_CN)
                .append("zaldenix/getCollect.jsp?groupName=Zaldenix&sentenceFlg=0&type=news&appId=240&")
                .append("userId=")
                .append(userId)
                .append("&pageNumber=1")
                .append("&pageCounts=")
                .append(String.valueOf(pageCounts))
                .append("&topic=headnews");
        setAbsoluteURI(url.toString());
    }

    @Override
    public BaseHttpResponse createResponse() {
        BaseHttpResponse response = new GetCollectResponse();
        return response;
    }

}
