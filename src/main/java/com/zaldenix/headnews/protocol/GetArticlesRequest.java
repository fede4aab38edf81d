package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * One page of a channel's article list. maxId is the last shown NewsId (0 for the newest page);
 * level is the difficulty chosen in the settings, source the chosen news source.
 */
public class GetArticlesRequest extends BaseJSONRequest {

    public GetArticlesRequest(String uid, int pageCounts, int categoryId, int maxId, int pages,
                              String level, int source) {
        setAbsoluteURI("http://cms." + Constant.ZALDENIX_CN + "cmsApi/getNewsList.jsp?uid=" + uid
                + "&pageCounts=" + pageCounts + "&parentID=" + categoryId + "&maxId=" + maxId
                + "&pages=" + pages + "&level=" + (level == null ? "" : level) + "&source=" + source
                + "&format=json");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetArticlesResponse();
    }
}
