/*
 * Sends uid, old name, new name and a sign as query parameters of protocol 10012, in that order,
 * and parses the reply as a ModifyUserNameResponse.
 */
package com.zaldenix.core.protocol;

import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * Renames a user (protocol 10012); ModifyUserNameResponse.result "121" = renamed, "000" = name
 * taken.
 */
public class ModifyUserNameRequest extends VOABaseJsonRequest {

    public static final String protocolCode = "10012";

    public ModifyUserNameRequest(String uid, String oldName, String newName) {
        super(protocolCode);
        setRequestParameter("uid", uid);
        setRequestParameter("oldUsername", oldName);
        setRequestParameter("username", newName);
        // The sign covers only the protocol code and the uid with a fixed suffix, not the names.
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ModifyUserNameResponse();
    }
}
