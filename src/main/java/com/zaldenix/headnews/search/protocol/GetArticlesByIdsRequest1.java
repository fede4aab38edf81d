/*
 * Builds a GET address from Constant.titleIdsUrl that asks for the given news ids as JSON.
 */
package com.zaldenix.headnews.search.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.util.ArrayList;

/** Articles of the given ids for the search screen; the ids are joined with commas. */
public class GetArticlesByIdsRequest1 extends BaseJSONRequest {

    public GetArticlesByIdsRequest1(ArrayList<Integer> ids) {
        StringBuilder sb = new StringBuilder(Constant.titleIdsUrl);
        sb.append("NewsIds=");
        // The comma goes before every id but the first. Ids 12, 34 and 56 give
        // NewsIds=12,34,56&format=json, and an empty list gives NewsIds=&format=json.
        for (int i = 0; i < ids.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(ids.get(i));
        }
        sb.append("&format=json");
        setAbsoluteURI(sb.toString());
        setMethod(GET);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new GetArticlesByIdsResponse1();
    }
}
