/*
 * Builds a GET request that fetches several articles at once from the titleIdsUrl endpoint. It
 * sends their ids as a single NewsIds query value followed by format=json, and gives
 * GetArticlesByIdsResponse the job of parsing the reply.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.util.List;

public class GetArticlesByIdsRequest extends BaseJSONRequest {

    public GetArticlesByIdsRequest(List<Integer> lists) {
        StringBuilder sb = new StringBuilder(Constant.titleIdsUrl);
        sb.append("NewsIds=");
        for (int i = 0; i < lists.size(); i++) {
            // A comma goes before every id except the first, so [3, 7, 9] becomes NewsIds=3,7,9;
            // an empty list leaves NewsIds= with no value.
            if (i != 0)
                sb.append(",");
            sb.append(lists.get(i));
        }
        sb.append("&format=json");
        setAbsoluteURI(sb.toString());
        Log.e("GetArticleById", sb.toString());
        setMethod(GET);
    }

    /**
     * Takes ids the caller has already joined and appends that string as given, adding no
     * separators.
     */
    public GetArticlesByIdsRequest(String lists) {
        StringBuilder sb = new StringBuilder(Constant.titleIdsUrl);
        sb.append("NewsIds=");
        sb.append(lists);
        sb.append("&format=json");
        setAbsoluteURI(sb.toString());
        Log.e("GetArticleById", sb.toString());
        setMethod(GET);
    }

    @Override
    public BaseHttpResponse createResponse() {
        BaseHttpResponse response = new GetArticlesByIdsResponse();
        return response;
    }

}
