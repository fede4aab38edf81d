/*
 * Builds the Alipay order URL in the constructor and sends it through Volley. On a reply it copies
 * result, message and alipayTradeStr from the JSON into public fields, then hands the whole
 * request to the RequestCallBack. Parsing runs on a Volley worker thread and delivery on the main
 * thread, so the fields are filled before requestResult reads them. A parse failure goes to the
 * error listener instead, and the callback is not called.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks the VIP service to create an Alipay order (vip.{CN}alipay.jsp). On a reply, result
 * ("200" = created), message and alipayTradeStr (the signed order string for PayTask) are set and
 * the callback gets this request.
 */
public class OrderGenerateRequest extends Request<JSONObject> {

    public String result;
    public String message;
    public String alipayTradeStr;

    private final RequestCallBack requestCallBack;

    /**
     * subject and body arrive URL-encoded already.
     */
    public OrderGenerateRequest(String productId, String subject, String price, String body,
                                String outTradeNo, String appId, String userId, String amount,
                                Response.ErrorListener errorListener, RequestCallBack requestCallBack) {
        super(Method.POST, buildUrl(productId, subject, price, body, outTradeNo, appId, userId, amount),
                errorListener);
        this.requestCallBack = requestCallBack;
        // Each call makes a new order, so no cached reply may be reused.
        setShouldCache(false);
    }

    private static String buildUrl(String productId, String subject, String price, String body,
                                   String outTradeNo, String appId, String userId, String amount) {
        // Signed with the MD5 of userId, a fixed text and today's date as yyyy-MM-dd in the
        // device's default time zone, so the check depends on the phone's day matching the
        // server's.
        String code = MD5.getMD5ofStr(userId + "sign-salt-placeholder"
                + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        StringBuilder url = new StringBuilder("http://vip." + Constant.ZALDENIX_CN + "alipay.jsp?");
        url.append("app_id=").append(Uri.encode(appId))
                .append("&userId=").append(Uri.encode(userId))
                .append("&amount=").append(Uri.encode(amount))
                .append("&product_id=").append(Uri.encode(productId))
                .append("&WIDtotal_fee=").append(Uri.encode(price))
                .append("&WIDsubject=").append(subject)
                .append("&WIDbody=").append(body)
                .append("&code=").append(code);
        // The trade number is optional; null or empty leaves the parameter out entirely.
        if (outTradeNo != null && !outTradeNo.isEmpty()) {
            url.append("&WIDout_trade_no=").append(Uri.encode(outTradeNo));
        }
        return url.toString();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Takes the charset from Content-Type, or UTF-8 when none is given; optString below
            // yields empty strings for missing keys, never null.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject obj = new JSONObject(json);
            result = obj.optString("result");
            message = obj.optString("message");
            alipayTradeStr = obj.optString("alipayTradeStr");
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With no callback the reply is parsed but nobody is told.
        if (requestCallBack != null) {
            requestCallBack.requestResult(this);
        }
    }

    @Override
    public String toString() {
        // Null until a reply has been parsed.
        return message;
    }
}
