/*
 * Keeps the protocol code and an ordered parameter map, and rebuilds the full URL after each
 * change, so the request holds a current URL whatever the order of calls.
 */
package com.zaldenix.core.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.toolbox.BaseJSONRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON request to the v2 API: protocol code, platform and format are always sent, and each
 * setRequestParameter adds one URL-encoded query parameter.
 */
public abstract class VOABaseJsonRequest extends BaseJSONRequest {

    private final String protocolCode;
    /**
     * LinkedHashMap keeps the query in insertion order; setting a key again replaces its value but
     * keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public VOABaseJsonRequest(String protocolCode) {
        // Must be set before buildURI, which reads it.
        this.protocolCode = protocolCode;
        buildURI();
    }

    public void setRequestParameter(String key, String value) {
        // Null becomes an empty value, so the key is still sent as "key=".
        params.put(key, value == null ? "" : value);
        buildURI();
    }

    private void buildURI() {
        StringBuilder sb = new StringBuilder("http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=")
                .append(protocolCode).append("&platform=android&format=json");
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append('&').append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        setAbsoluteURI(sb.toString());
    }

    /**
     * URLEncoder turns a space into +, so "a b" is sent as a+b; keys are not encoded.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
