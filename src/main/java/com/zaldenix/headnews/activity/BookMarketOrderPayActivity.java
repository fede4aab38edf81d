/*
 * Shows the books passed in by the caller as an order, lets the user pick a payment method, and
 * pays through Alipay or WeChat. onCreate totals the price and book count from the intent list and
 * wires the submit button. The button asks the server to create an order, and the reply either
 * runs the Alipay SDK on a worker thread or sends a signed WeChat pay request. Alipay results and
 * unusable server replies come back to the main thread through alipayHandler, while Volley errors
 * go to mOrderErrorListener. The confirmMutex flag blocks repeat submits until one of these paths
 * sets it back.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.me.pay.MD5;
import com.zaldenix.core.me.pay.NoScrollListView;
import com.zaldenix.core.me.pay.OrderGenerateRequest;
import com.zaldenix.core.me.pay.OrderGenerateWeiXinRequest;
import com.zaldenix.core.me.pay.PayMethodAdapter;
import com.zaldenix.core.me.pay.PayResult;
import com.zaldenix.core.me.pay.RequestCallBack;
import com.zaldenix.core.protocol.base.NotifyAliPayResponse;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.adapter.ShopCartAdapter;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.model.BookDetail;
import com.zaldenix.headnews.view.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;

public class BookMarketOrderPayActivity extends SwipeBackActivity {

    private static final String Seller = "seller@shop.example";
    MyListView list;
    ImageButton iv_title_back;
    private Context mContext;
    private ArrayList<BookDetail> bookDetails = new ArrayList<>();
    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;
    /**
     * Static, so the value set by the latest onCreate is shared by every instance of this
     * activity.
     */
    private static boolean isNight;
    private String mWeiXinKey = Constant.WX_KEY; //微信AppID



    private IWXAPI msgApi;
    private NoScrollListView methodList;
    private Button payorder_submit_btn;

    private ShopCartAdapter adapter;
    /**
     * Row picked in the payment method list: 0 pays by Alipay, 1 by WeChat, and any other value
     * falls back to Alipay; it starts at 0, so Alipay is the default.
     */
    private int selectPosition = 0;
    /**
     * True while a new submit is allowed; the submit click sets it false, and payByWeiXin, message
     * 0 in alipayHandler and the order error dialog set it back to true.
     */
    private boolean confirmMutex = true;
    /**
     * Sum of num over all ordered books, sent to both order requests and shown in the order title.
     */
    private int totalAmount = 0;
    /**
     * Sum of num times the parsed totalPrice of each book; for example, 2 copies at "12.5" plus 1
     * at "30" give 55.0, sent as String.valueOf(price).
     */
    private float price = 0;
    private PayMethodAdapter methodAdapter;
    private String out_trade_no = "";
    private String subject = "";
    private String body = "";
    private String productId = "";
    /**
     * Comma-joined ids of the ordered books, built in onCreate and copied into body.
     */
    private String amount = "";


    private void initView(){
        list = (MyListView)findViewById(R.id.list);
        iv_title_back = (ImageButton) findViewById(R.id.iv_title_back);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it; a skinColor that matches none of the cases leaves the activity's declared theme
        // in place.
        if (!SettingConfig.Instance().isNight()) {
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
            }
        } else {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_books);
        mContext = this;
        initView();

        //微信支付
        msgApi = WXAPIFactory.createWXAPI(mContext, null);

        out_trade_no = getOutTradeNo();

        // The caller must supply a bundle extra named "books" that holds a serializable ArrayList
        // of BookDetail under the same key; if the extra is missing, this line throws.
        bookDetails = (ArrayList<BookDetail>) getIntent().getBundleExtra("books").getSerializable("books");
        for (int i=0; i<bookDetails.size();i++){
            // totalPrice is a string parsed per book, so a value that is not a number makes
            // parseFloat throw here and onCreate fails.
            price += bookDetails.get(i).num* Float.parseFloat(bookDetails.get(i).totalPrice);
            totalAmount = totalAmount + bookDetails.get(i).num;
            // The first id is appended bare and later ones get a leading comma, so ids 3 and 7
            // become "3,7".
            if(amount.equals("")){
                amount = amount.concat(bookDetails.get(i).id);
            }else amount = amount.concat(","+bookDetails.get(i).id);
        }
        Log.e("mudg","mugouguoniqusiba,qnmlgb,mmp");
        // The order title is a fixed prefix, the total count and a suffix; 4 books give the prefix
        // followed by "4套".
        subject = "全媒体图书" + String.valueOf(totalAmount)+ "套";
        body = amount;
        productId = "100";

        //初始化
        adapter = new ShopCartAdapter(mContext, bookDetails, 1);
        list.setAdapter(adapter);
        methodList = findViewById(com.zaldenix.lib.R.id.payorder_methods_lv);
        payorder_submit_btn = findViewById(com.zaldenix.lib.R.id.payorder_submit_btn);
        // The listener reads methodAdapter only when a row is clicked, which can only happen after
        // methodAdapter is assigned below.
        methodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // The adapter is told the new position and redrawn so the selection mark moves to
                // the clicked row.
                methodAdapter.changeSelectPosition(selectPosition);
                methodAdapter.notifyDataSetChanged();
            }
        });
        methodAdapter = new PayMethodAdapter(this);
        methodList.setAdapter(methodAdapter);

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        payorder_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap gets through until confirmMutex is set back to true, which
                // keeps a double tap from creating two orders.
                if (confirmMutex) {
                    confirmMutex = false;
                    String NotifyUrl = "iyubi";
                    String Subject;
                    //商品名URL编码
                    try {
                        Subject = URLEncoder.encode(subject, "UTF-8");
                        NotifyUrl = URLEncoder.encode(body, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Subject = "iyubi";
                    }
                    switch (selectPosition) {
                        case 0:
                            payByAlipay(NotifyUrl, Subject);
                            break;
                        case 1:
                            Log.e("PayOrderActivity", "weixin");
                            // The WeChat path runs only when the WeChat app is present; otherwise
                            // the user just gets a toast.
                            if (msgApi.isWXAppInstalled()) {
                                payByWeiXin();
                            } else {
                                //未安装微信
                                ToastUtil.showToast(mContext,"您还未安装微信客户端");
                            }
                            break;
                        default:
                            payByAlipay(NotifyUrl, Subject);

                    }
                }
            }
        });
    }

    /**
     * Asks the server, through the shared Volley queue, to create an Alipay order for this cart.
     * On a "200" result the returned trade string goes to the Alipay SDK; any other result posts
     * message 1, so alipayHandler shows a busy toast and closes the screen. Network and HTTP
     * errors reach mOrderErrorListener instead.
     */
    private void payByAlipay(String NotifyUrl, String Subject) {
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void requestResult(Request request) {
                OrderGenerateRequest alipayRequest = (OrderGenerateRequest) request;
                if (alipayRequest != null && "200".equals(alipayRequest.result)){
                    final String payInfo = alipayRequest.alipayTradeStr;
                    Log.e("IyubiPayOrderActivity", "requestResult payInfo " + payInfo);
                    // payV2 blocks until the Alipay screen returns, so it runs on its own thread,
                    // and the result map is passed back to the main thread as message 0.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BookMarketOrderPayActivity.this);
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            Map<String, String> responseMap = new HashMap<>();
                            responseMap.put("data", result.toString());
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = result;
                            alipayHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else {
                    alipayHandler.sendEmptyMessage(1);
                }
            }
        };
        OrderGenerateRequest request = new OrderGenerateRequest(productId, Subject, String.valueOf(price), NotifyUrl, "", "240",
                String.valueOf(AccountManager.Instace(mContext).userId), String.valueOf(totalAmount), mOrderErrorListener, callBack);
        CrashApplication.getInstance().getQueue().add(request);
    }

    /**
     * Asks the server for a WeChat prepay order with the same price, count and id list. On success
     * it fills a PayReq from the reply, signs it with the merchant key returned by the server, and
     * hands it to the WeChat app through msgApi. A failed reply posts message 1 to alipayHandler.
     */
    private void payByWeiXin() {

        // The flag is reset before the request is sent, so on this path the user can submit again
        // while the order request is still pending.
        confirmMutex = true;//重置状态
        RequestCallBack callBack = new RequestCallBack() {
            @Override
            public void requestResult(Request request) {
                OrderGenerateWeiXinRequest alipayRequest = (OrderGenerateWeiXinRequest) request;
                if (alipayRequest.isRequestSuccessful()) {
                    PayReq req = new PayReq();
                    req.appId = mWeiXinKey;
                    req.partnerId = alipayRequest.partnerId;
                    req.prepayId = alipayRequest.prepayId;
                    req.nonceStr = alipayRequest.nonceStr;
                    req.timeStamp = alipayRequest.timeStamp;
                    // The package field is a fixed literal, and it is part of the signed string
                    // built by buildWeixinStringA.
                    req.packageValue = "Sign=WXPay";
                    // The signature has to be computed after every other field is set, because
                    // buildWeixinStringA reads them from req.
                    req.sign = buildWeixinSign(req, alipayRequest.mchkey);
                    msgApi.sendReq(req);
                } else {
                    alipayHandler.sendEmptyMessage(1);
                }
            }
        };
        String userId = String.valueOf(AccountManager.Instace(mContext).userId);
        OrderGenerateWeiXinRequest request = new OrderGenerateWeiXinRequest(productId, mWeiXinKey, "240", userId, String.valueOf(price), String.valueOf(totalAmount), body, mOrderErrorListener, callBack);
        CrashApplication.getInstance().getQueue().add(request);
    }

    /**
     * Signs the request by appending "&key=" and the key to the parameter string, hashing the
     * result with MD5 and upper-casing the hex, so "appid=...&timestamp=...&key=K" becomes one
     * upper-case digest.
     */
    private String buildWeixinSign(PayReq payReq, String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildWeixinStringA(payReq));
        sb.append("&key=").append(key);
        return MD5.getMD5ofStr(sb.toString()).toUpperCase();
    }

    /**
     * Keys are appended in ascending ASCII order (appid, noncestr, package, partnerid, prepayid,
     * timestamp); changing the order, a key name or a value changes the signature.
     */
    private String buildWeixinStringA(PayReq payReq) {
        StringBuilder sb = new StringBuilder();
        sb.append("appid=").append(payReq.appId);
        sb.append("&noncestr=").append(payReq.nonceStr);
        sb.append("&package=").append(payReq.packageValue);
        sb.append("&partnerid=").append(payReq.partnerId);
        sb.append("&prepayid=").append(payReq.prepayId);
        sb.append("&timestamp=").append(payReq.timeStamp);
        return sb.toString();
    }

    /**
     * Handles Volley errors from both order requests with a dialog; confirming it re-enables
     * submit and closes the screen.
     */
    private Response.ErrorListener mOrderErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            new AlertDialog.Builder(mContext)
                    .setTitle("订单提交出现问题!")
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
     * Built on the main thread with the activity, so its messages run there. Message 0 carries an
     * Alipay result map, and message 1 means the server did not return a usable order.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    confirmMutex = true;
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("resultstatus",resultStatus);
                    //删除数据库中的信息

                    HeadNewsApplication.getSubHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if(mContext!=null&&bookDetails!=null&&bookDetails.size()>=1){
                                mDBHelper = DBHelper.getInstance(mContext);
                                mDB = mDBHelper.getWritableDatabase();
                                for (int i=0; i<bookDetails.size();i++){
                                    mDB.delete("shop_cart","id=? and uid=?",new String[]{bookDetails.get(i).id,AccountManager.Instace(mContext).userId});
                                }
                            }
                        }
                    });


                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String reason = "支付成功";
                        // Forwards the raw SDK result map to the server; the reply is only logged
                        // and does not change what the user sees.
                        LibRequestFactory.getVipServiceApi().NotifyAliPay((Map<String, String>) msg.obj).enqueue(new retrofit2.Callback<NotifyAliPayResponse>() {
                            @Override
                            public void onResponse(Call<NotifyAliPayResponse> call, retrofit2.Response<NotifyAliPayResponse> response) {
                                NotifyAliPayResponse notifyResponse = response.body();
                                if (notifyResponse != null) {
                                    Log.e("BookMarketOrderPay", "NotifyAliPay onResponse code "+notifyResponse.code);
                                }
                            }

                            @Override
                            public void onFailure(Call<NotifyAliPayResponse> call, Throwable t) {
                                if (t != null) {
                                    Log.e("BookMarketOrderPay", "NotifyAliPay onFailure "+t.getMessage());
                                }
                            }
                        });
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage(reason).setNegativeButton("确定",
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        //  界面跳转到我的空间
                                        Intent intent = new Intent();
                                        // CLEAR_TOP means that if MySpaceActivity is already in
                                        // the task, the activities above it, this one included,
                                        // are closed instead of stacking a new copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                        intent.setClass(mContext, MySpaceActivity.class);
                                        startActivity(intent);

                                    }
                                })
                                .show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        CustomToast.showToast(LibInit.getContext(), "支付结果确认中", 1500);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        CustomToast.showToast(LibInit.getContext(), "您已取消支付", 1500);
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        CustomToast.showToast(LibInit.getContext(), "网络连接出错", 1500);
                    } else {
                        CustomToast.showToast(LibInit.getContext(), "支付失败", 1500);
                    }
                    break;
                // Sent when an order reply is not usable; the screen closes without resetting
                // confirmMutex.
                case 1:
                    ToastUtil.showToast(mContext, "服务器正忙,请稍后再试!");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };







    private long getDays() {
        Calendar zeroTime = Calendar.getInstance(Locale.CHINA);
        zeroTime.set(1970, 0, 1, 0, 0, 0);

        Calendar today = Calendar.getInstance(Locale.CHINA);
        long t = today.getTimeInMillis() - zeroTime.getTimeInMillis();
        long days = t / 86400000;

        return days;
    }

    /**
     * Builds a trade number from the formatted month, day and time to the second, followed by a
     * random non-negative int, and then keeps the first 15 characters; with the random value
     * 1234567890, the result is the 10 time characters followed by "12345".
     */
    private String getOutTradeNo() {

        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        key = key.substring(0, 15);
        return key;
    }
}
