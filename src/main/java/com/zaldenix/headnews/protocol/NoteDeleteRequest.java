/*
 * Builds the URL that deletes one study note by id through the UnicomApi endpoint with protocol
 * 60004, signed by an MD5 code.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.me.pay.MD5;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * 删除学习笔记Request
 *
 */
public class NoteDeleteRequest extends BaseJSONRequest
{
    public NoteDeleteRequest(String id)
    {
        setAbsoluteURI("http://daxue." + Constant.ZALDENIX_CN + "appApi/UnicomApi?"
                + "protocol=60004&id=" + id + "&code=" + MD5.getMD5ofStr(60004 + id + "Zaldenix"));
    }

    @Override
    public BaseHttpResponse createResponse()
    {
        return new NoteDeleteResponse();
    }

}
