/*
 * Puts every order parameter and a signature into the POST URL. On a reply it copies retcode,
 * retmsg and the PayReq inputs (partner id, prepay id, nonce, timestamp and merchant key) into
 * public fields, then passes itself to the RequestCallBack. Callers check isRequestSuccessful
 * before building a PayReq; a parse failure goes to the error listener only.
 */
package com.zaldenix.core.me.pay;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zaldenix.configation.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Asks the VIP service for a WeChat Pay prepay order (vip.{CN}weixinPay.jsp). The reply gives
 * retcode ("0" = created), retmsg and the fields the PayReq needs.
 */
public class OrderGenerateWeiXinRequest extends Request<JSONObject> {

    public String retcode;
    public String retmsg;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String mchkey;

    private final RequestCallBack requestCallBack;

    public OrderGenerateWeiXinRequest(String productId, String wxKey, String appId, String userId,
                                      String price, String amount, String body,
                                      Response.ErrorListener errorListener, RequestCallBack requestCallBack) {
        // The sign is the MD5 of appId, userId, productId and amount joined with no separator, so
        // body, price and wxKey are not covered by it.
        super(Method.POST, "http://vip." + Constant.ZALDENIX_CN + "weixinPay.jsp?"
                + "wxkey=" + Uri.encode(wxKey)
                + "&appid=" + Uri.encode(appId)
                + "&uid=" + Uri.encode(userId)
                + "&money=" + Uri.encode(price)
                + "&amount=" + Uri.encode(amount)
                + "&productid=" + Uri.encode(productId)
                + "&body=" + Uri.encode(body)
                + "&sign=" + MD5.getMD5ofStr(appId + userId + productId + amount), errorListener);
        this.requestCallBack = requestCallBack;
        // Each order is fresh, so no cached reply is reused.
        setShouldCache(false);
    }

    /**
     * Needs both retcode "0" and a non-empty prepay id: a reply of retcode "0" without prepayid
     * leaves prepayId as "" and gives false, since optString returns an empty string for a missing
     * key.
     */
    public boolean isRequestSuccessful() {
        return "0".equals(retcode) && prepayId != null && !prepayId.isEmpty();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Takes the charset from the headers, with UTF-8 as the fallback.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject obj = new JSONObject(json);
            retcode = obj.optString("retcode");
            retmsg = obj.optString("retmsg");
            partnerId = obj.optString("partnerid");
            prepayId = obj.optString("prepayid");
            nonceStr = obj.optString("noncestr");
            timeStamp = obj.optString("timestamp");
            // The reply key is mch_key, with an underscore, unlike the other keys.
            mchkey = obj.optString("mch_key");
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (requestCallBack != null) {
            requestCallBack.requestResult(this);
        }
    }

    @Override
    public String toString() {
        return "retcode=" + retcode + ", retmsg=" + retmsg + ", prepayId=" + prepayId;
    }
}
