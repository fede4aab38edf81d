/*
 * Builds the protocol 11002 registration request from a user name, password and mobile number, and
 * pairs it with ResponsePhoneNumRegister for the reply. The password is sent only as its MD5 hash.
 * The sign parameter is the MD5 of the protocol code, the user name, the hashed password and a
 * fixed suffix.
 */
package com.zaldenix.core.protocol.message;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.util.MD5;
import com.zaldenix.http.BaseHttpResponse;

/**
 * Registers a user with a verified phone number (protocol 11002). With uid, the temporary
 * account uid is turned into this registered one.
 */
public class RequestPhoneNumRegister extends VOABaseJsonRequest {

    public static final String protocolCode = "11002";

    public RequestPhoneNumRegister(String userName, String password, String mobile) {
        super(protocolCode);
        String pwd = MD5.getMD5ofStr(password);
        setRequestParameter("username", userName);
        setRequestParameter("password", pwd);
        setRequestParameter("mobile", mobile);
        setRequestParameter("appid", Constant.APPID);
        setRequestParameter("app", Constant.AppName);
        // The sign covers the hashed password, so it has to be computed after pwd. The uid added
        // by the other constructor is not part of the sign.
        setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + userName + pwd + "zaldenixV2"));
    }

    public RequestPhoneNumRegister(String userName, String password, String mobile, String uid) {
        // Delegating first means every other parameter, the sign included, is set before uid is
        // added.
        this(userName, password, mobile);
        setRequestParameter("uid", uid);
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponsePhoneNumRegister();
    }
}
