/*
 * Shows an order screen for buying coins and pays through Alipay or WeChat. onCreate picks a
 * theme, reads the order fields from the launching intent, binds the views and creates the WeChat
 * API object. The submit button encodes the subject and body, then dispatches on selectPosition.
 * Either payment path first adds an order-generation request to the shared Volley queue. On
 * success, the Alipay path runs the SDK on a worker thread and sends its result through
 * alipayHandler back to the main thread. The WeChat path signs a PayReq and hands it to the WeChat
 * app. The click handler, alipayHandler and the error listener all share confirmMutex to block
 * repeated submissions.
 */
package com.zaldenix.core.me.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.BuyIyubiEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.base.NotifyAliPayResponse;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.lib.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class IyubiPayOrderActivity extends Activity {
    private static final String TAG="IyubiPayOrderActivity";
    private static final String Seller = "seller@mail.example";
    private String body;
    private String subject;
    /**
     * Coin amount taken from the intent extras; it goes into both order requests and into the
     * purchase event.
     */
    private String amount;
    //价格
    private String price;
    private String out_trade_no;
    private Toolbar mToolbar;
    private TextView tv_header;
    private Context mContext;
    private NoScrollListView methodList;
    private ImageButton button;
    private String orderInfo;
    private PayMethodAdapter methodAdapter;
    private TextView payorder_username;
    private String productId;
    private int type;
    //确定支付状态
    private boolean confirmMutex = true;
    private IWXAPI mWXAPI;
    private String mWeiXinKey;
    // 支付方式（0：支付宝 1：微信支付 其它：支付宝）
    private int selectPosition = 0;
    /**
     * Static, so every instance of this activity sees the value set by the most recent onCreate.
     */
    private static boolean isNight = false;
    private TextView payorder_info_vip, payorder_info_vip_de;
    private TextView payorder_rmb_amount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so that the inflated layout
        // uses it. A skinColor other than the four listed sets no theme here, which leaves the
        // manifest theme in place.
        if (!SettingConfig.Instance().isNight()) {
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "red":
                    setTheme(R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "green":
                    setTheme(R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "black":
                    setTheme(R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_buyvip);
        Intent data = getIntent();
        // All order data arrives as string extras, and a missing extra leaves its field null. The
        // price string is shown as-is and sent unchanged to the server.
        price = data.getStringExtra("price");
        amount = data.getStringExtra("amount");
        subject = data.getStringExtra("subject");
        body = data.getStringExtra("body");
        out_trade_no = data.getStringExtra("out_trade_no");
        productId = data.getStringExtra("productID");
        orderInfo = data.getStringExtra("orderinfo");
        findView();
        // orderInfo can only be shown after findView has assigned payorder_info_vip_de.
        payorder_info_vip_de.setText(orderInfo);

        mWeiXinKey = Constant.WX_KEY;
        // The same WeChat app key is later written into PayReq.appId, so both must match the key
        // registered for this app.
        mWXAPI = WXAPIFactory.createWXAPI(this, mWeiXinKey, true);
    }

    private void findView() {
        // Builds the agreement line: text before "《" is gray, and the part from "《" to the end is
        // blue and clickable and opens the agreement page in Web.
        TextView textView = (TextView) findViewById(R.id.buyvip_tv_agreement);
        String str = "点击支付即代表您已充分阅读并同意《会员服务协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为字体颜色，
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.GRAY);
        // str.indexOf("《") splits the sentence; the span covers indices 0 up to, but not
        // including, the bracket.
        builder.setSpan(redSpan, 0, str.indexOf("《"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(IyubiPayOrderActivity.this, Web.class);
                intent.putExtra("url", LibInit.VIP_AGREEMENT);
                intent.putExtra("title", "会员服务协议");
                intent.putExtra("resource", "welcome");
                startActivity(intent);
            }
        };
        builder.setSpan(clickableSpan, str.indexOf("《"), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#3b76f4"));
        builder.setSpan(blueSpan, str.indexOf("《"), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(builder);

        button = (ImageButton) findViewById(R.id.btn_back);
        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setText("购买爱语币");
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        payorder_username = (TextView) findViewById(R.id.payorder_username_tv);
        payorder_username.setText(AccountManager.Instace(mContext).userName);
        payorder_rmb_amount = (TextView) findViewById(R.id.payorder_rmb_amount_tv);
        payorder_rmb_amount.setText(price + "元");
        methodList = (NoScrollListView) findViewById(R.id.payorder_methods_lv);
        payorder_submit_btn = (Button) findViewById(R.id.payorder_submit_btn);
        payorder_info_vip = (TextView) findViewById(R.id.payorder_info_vip);
        payorder_info_vip_de = (TextView) findViewById(R.id.payorder_info_vip_de);
        // The tapped row index becomes selectPosition, which the submit handler later reads; the
        // adapter is told the same index so it can redraw the selection.
        methodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int postion, long arg3) {
                selectPosition = postion;
                methodAdapter.changeSelectPosition(postion);
                methodAdapter.notifyDataSetChanged();
            }
        });
        methodAdapter = new PayMethodAdapter(this);
        methodList.setAdapter(methodAdapter);
        payorder_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmMutex acts as a one-shot latch: the first click clears it and later
                // clicks return until a payment path or error handler sets it back to true.
                if (confirmMutex) {
                    confirmMutex = false;
                } else {
                    return;
                }
                // "iyubi" stays the fallback only when encoding throws; on success both values
                // become UTF-8 URL-encoded copies of the intent's subject and body.
                String body1 = "iyubi";
                String subject1 = "iyubi";
                try {
                    subject1 = URLEncoder.encode(subject, "UTF-8");
                    body1 = URLEncoder.encode(body, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    subject1 = "iyubi";
                }

                // Position 0 and any unexpected position go to Alipay; position 1 goes to WeChat.
                switch (selectPosition) {
                    case 0:
                        payByAlipay(body1, subject1);
                        break;
                    case 1:
                        Log.e("PayOrderActivity", "weixin");
                        // With WeChat not installed, the latch is reopened so the user can choose
                        // another method and submit again.
                        if (!mWXAPI.isWXAppInstalled()) {
                            ToastUtil.showToast(LibInit.getContext(), "您还未安装微信客户端");
                            confirmMutex = true;
                            return;
                        } else {
                            payByWeiXin();
                        }
                        break;
                    default:
                        payByAlipay(body1, subject1);
                        break;
                }
            }

        });
    }

    /**
     * Asks the server to create the order first. Only a response whose result is "200" yields the
     * alipayTradeStr that the Alipay SDK needs. Any other response, including a null one, ends the
     * activity through validateOrderFail.
     */
    private void payByAlipay(String body1, String subject1) {
        RequestCallBack requestCallBack = new RequestCallBack() {
            @Override
            public void requestResult(Request result) {
                OrderGenerateRequest request = (OrderGenerateRequest) result;
                // A null request or a result other than "200" counts as an invalid order.
                if (null != request && "200".equals(request.result)) {
                    final String payInfo = request.alipayTradeStr;
                    Log.e(TAG, "requestResult payInfo " + payInfo);
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(IyubiPayOrderActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Map<String, String> params = new HashMap<>();
                            params.put("data", result.toString());
                            // The result map travels as msg.obj with what = 0, the only case
                            // alipayHandler acts on.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            alipayHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    validateOrderFail();
                }
            }
        };
        // 获取当前用户ID
        String uid = String.valueOf(AccountManager.Instace(mContext).userId);
        // The encoded subject and body go to the order server. The product id, price, amount and
        // user id come from the intent and the current account.
        OrderGenerateRequest request = new OrderGenerateRequest(productId,
                subject1, price, body1, "", "240", uid, amount, mOrderErrorListener, requestCallBack);
        // Volley delivers requestResult or mOrderErrorListener on the main thread once this queued
        // request completes.
        CrashApplication.getInstance().getQueue().add(request);
    }

    /**
     * Requests a WeChat prepay order from the server, then signs and sends a PayReq built from the
     * returned fields.
     */
    private void payByWeiXin() {
        // The latch reopens as soon as the WeChat path starts, before the server replies, so the
        // button is usable again during this request.
        confirmMutex = true;
        RequestCallBack requestCallBack = new RequestCallBack() {
            @Override
            public void requestResult(Request request) {
                OrderGenerateWeiXinRequest wxRequest = (OrderGenerateWeiXinRequest) request;
                // On failure the activity shows the order-error toast and closes; on success
                // control passes to the WeChat app through sendReq.
                if (wxRequest.isRequestSuccessful()) {
                    Log.e(TAG, "OrderGenerateWeiXinRequest success!");
                    PayReq payReq = new PayReq();
                    payReq.appId = mWeiXinKey;
                    payReq.partnerId = wxRequest.partnerId;
                    payReq.prepayId = wxRequest.prepayId;
                    payReq.nonceStr = wxRequest.nonceStr;
                    payReq.timeStamp = wxRequest.timeStamp;
                    // The package value is the fixed string "Sign=WXPay" and is part of the signed
                    // string.
                    payReq.packageValue = "Sign=WXPay";
                    // The signature uses the mchkey returned in the server response, not a key
                    // held by the app.
                    payReq.sign = buildWeixinSign(payReq, wxRequest.mchkey);
                    //支付
                    mWXAPI.sendReq(payReq);
                } else {
                    validateOrderFail();
                }
            }
        };
        String uid = String.valueOf(AccountManager.Instace(mContext).userId);
        // The WeChat request takes the raw subject-less body from the intent, not the URL-encoded
        // copy used for Alipay.
        OrderGenerateWeiXinRequest req = new OrderGenerateWeiXinRequest(productId, mWeiXinKey, "240", uid, price, amount,
                body, mOrderErrorListener, requestCallBack);
        CrashApplication.getInstance().getQueue().add(req);
    }

    /**
     * Appends "&key=" and the key to the parameter string, takes its MD5 and upper-cases it. For
     * example, "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=X&timestamp=T&key=K"
     * hashes to a 32-character uppercase hex string.
     */
    private String buildWeixinSign(PayReq req, String wxkey) {
        StringBuilder builder = new StringBuilder();
        String stringA = buildWeixinStringA(req);
        builder.append(stringA);
        builder.append("&key=");
        builder.append(wxkey);
        Log.i(TAG, stringA);
        return MD5.getMD5ofStr(builder.toString()).toUpperCase();
    }

    /**
     * The keys are written in ascending ASCII order (appid, noncestr, package, partnerid,
     * prepayid, timestamp). Changing that order changes the string and therefore the signature.
     */
    private String buildWeixinStringA(PayReq req) {
        StringBuilder builder = new StringBuilder();
        builder.append("appid=");
        builder.append(req.appId);
        builder.append("&noncestr=");
        builder.append(req.nonceStr);
        builder.append("&package=");
        builder.append(req.packageValue);
        builder.append("&partnerid=");
        builder.append(req.partnerId);
        builder.append("&prepayid=");
        builder.append(req.prepayId);
        builder.append("&timestamp=");
        builder.append(req.timeStamp);
        return builder.toString();
    }

    /**
     * Created on the main thread during construction, so handleMessage runs there even though the
     * payment thread sends the message.
     */
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Any Alipay outcome, success or not, reopens the submit button.
                    confirmMutex = true;
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, "alipayHandler status " + resultStatus);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On "9000" the raw result map, as its toString text, is posted to the
                        // server as "data". The success toast below appears at once, without
                        // waiting for that call.
                        Map<String, String> params = new HashMap<>();
                        params.put("data", ((Map) msg.obj).toString());
                        LibRequestFactory.getVipServiceApi()
                                .NotifyAliPay(params).enqueue(
                                new retrofit2.Callback<NotifyAliPayResponse>() {
                                    @Override
                                    public void onResponse(Call<NotifyAliPayResponse> call,
                                                           retrofit2.Response<NotifyAliPayResponse> response) {
                                        NotifyAliPayResponse obj = response.body();
                                        // BuyIyubiEvent is posted only when the server answers
                                        // with code "200"; a null body or other code posts
                                        // nothing.
                                        if (obj != null && "200".equals(obj.code)) {
                                            EventBus.getDefault().post(new BuyIyubiEvent(price, amount));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<NotifyAliPayResponse> call, Throwable t) {
                                        if (t != null) {
                                            Log.e(TAG, "NotifyAliPay onFailure " + t.getMessage());
                                        }
                                    }
                                });
                        //支付成功
                        CustomToast.showToast(IyubiPayOrderActivity.this, "支付成功", 1500);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付结果确认中
                        CustomToast.showToast(IyubiPayOrderActivity.this, "支付结果确认中", 1500);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //取消支付
                        CustomToast.showToast(IyubiPayOrderActivity.this, "您已取消支付", 1500);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        //网络连接出错
                        CustomToast.showToast(IyubiPayOrderActivity.this, "网络连接出错", 1500);
                    } else {
                        //其它失败
                        CustomToast.showToast(IyubiPayOrderActivity.this, "支付失败", 1500);
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };
    private Button payorder_submit_btn;
    /**
     * Runs when an order request fails at the network or HTTP level; confirming the dialog reopens
     * the latch and closes the activity.
     */
    private Response.ErrorListener mOrderErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(IyubiPayOrderActivity.this);
            builder.setTitle("订单提交出现问题!")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmMutex = true;
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    };

    /**
     * Shows the error toast and then finishes the activity, so the user must reopen the order
     * screen to retry.
     */
    private void validateOrderFail() {
        ToastUtil.showToast(mContext, "订单异常!!!!!!!!");
        finish();
    }

    /**
     * Counts whole days from 1970-01-01 00:00:00 in the device's default time zone up to now. For
     * example, 36 hours elapsed gives 129,600,000 ms, which divided by 86,400,000 truncates to 1.
     */
    private long getDays() {
        Calendar calendar_default = Calendar.getInstance(
                Locale.CHINA);
        // Calendar months are zero-based, so 0 means January; set leaves the milliseconds field
        // unchanged.
        calendar_default.set(1970, 0, 1, 0, 0, 0);
        long defaultlong = calendar_default.getTimeInMillis();

        Calendar calendar_now = Calendar.getInstance(
                Locale.CHINA);
        long currenttime = calendar_now.getTimeInMillis();
        // Integer division drops the partial current day.
        return (currenttime - defaultlong) / (60 * 60 * 24 * 1000);
    }
}
