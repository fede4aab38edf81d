/*
 * Builds the whole credits URL in the constructor and parses the reply as an AddCreditsResponse.
 */
package com.zaldenix.core.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adds credits for an action (srid: 7 = share to friends, 19 = share to moments) on the item
 * idindex.
 */
public class AddCreditsRequest extends BaseJSONRequest {

    public AddCreditsRequest(String uid, String idindex, String srid) {
        // The flag is the MD5 of the current time to the second in the default time zone; uid,
        // idindex and srid are appended without URL encoding.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        setAbsoluteURI("http://api." + Constant.ZALDENIX_CN + "credits/updateScore.jsp?srid=" + srid
                + "&mobile=1&flag=" + MD5.getMD5ofStr(date) + "&uid=" + uid
                + "&appid=" + Constant.APPID + "&idindex=" + idindex);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new AddCreditsResponse();
    }
}
