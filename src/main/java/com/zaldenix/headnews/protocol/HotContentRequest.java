/*
 * Builds a parameterless request for hot words, whose reply HotContentResponse parses.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

public class HotContentRequest extends BaseJSONRequest
{
    public HotContentRequest()
    {
        // The URL ends in "?" with no query parameters after it.
        setAbsoluteURI("http://bigdata." + Constant.ZALDENIX_CN + "hotWords.jsp?");
    }

    @Override
    public BaseHttpResponse createResponse()
    {
        return new HotContentResponse();
    }

}
