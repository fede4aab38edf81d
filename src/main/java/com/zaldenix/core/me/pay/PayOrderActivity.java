/*
 * Builds the checkout screen for a membership or iyubi purchase. It reads price, subject, body,
 * type and month from the launching Intent and shows them with a selectable list of payment
 * methods. The submit button checks login state and URL-encodes subject and body. It then either
 * asks the server for a pre-signed Alipay string and opens the Alipay app by deep link, or queues
 * a Volley order request for Alipay or WeChat, depending on the selected row. Alipay SDK results
 * come back through alipayHandler, which notifies the server and refreshes the user profile. The
 * confirmMutex flag is shared by the click handler, error listener, WeChat path and handler, and
 * blocks another submission until one of them resets it.
 */
package com.zaldenix.core.me.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.LibRequestFactory;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.LoginActivity;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.base.NotifyAliPayResponse;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.sqlite.mode.UserInfo;
import com.zaldenix.core.sqlite.op.UserInfoOp;
import com.zaldenix.core.util.PhoneUtil;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.imooclib.IMooc;
import com.zaldenix.lib.R;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The class encapsulating the order to pay
 * 
 */
public class PayOrderActivity extends Activity {

	private Context mContext;
	/**
	 * Set once in onCreate from the Intent. When true, submit goes through the Retrofit alipaySign
	 * call and the Alipay deep link instead of the Volley order requests.
	 */
	private boolean aliSign;
    /**
     * amount is the month count as text and productId is derived from type; both are sent with
     * every order request.
     */
    private String price, subject, body, amount,productId;
	private ImageButton button;
	private TextView payorder_username, payorder_rmb_amount,payorder_info_vip_de;
	private Button payorder_submit_btn;
	private NoScrollListView methodList;
	private PayMethodAdapter methodAdapter;
	private Toolbar mToolbar;

    //阿里支付宝
    private static final String Seller = "seller@mail.example";
	private static final String TAG = PayOrderActivity.class.getSimpleName();
	private TextView tv_header;

    /**
     * True means a submission may start. The click handler clears it before building a request. It
     * is set back by the error dialog's button, by payByWeiXin on entry, by the
     * WeChat-not-installed branch and by the handler on any Alipay SDK result.
     */
    private boolean confirmMutex=true;

	/**
	 * Static, so the value outlives this instance and reflects whichever instance ran onCreate
	 * last.
	 */
	private static boolean isNight;
	/**
	 * Defaults to -1 when the extra is absent. It decides productId, and the value 3 switches the
	 * screen to tip mode.
	 */
	private int type;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme must be applied before super.onCreate and setContentView so the views inflate
		// with it. The night setting wins over skinColor. A skinColor outside the four cases
		// applies no theme here, and only blue also recolors the status bar.
		if (SettingConfig.Instance().isNight()) {
			setTheme(R.style.ThemeNight);
			isNight = true;
		} else {
			String theme = ConfigManager.Instance().loadString("skinColor");
			switch (theme) {
				case "blue":
					setTheme(R.style.ThemeDefault);
					isNight = false;
					getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
					break;
				case "red":
					setTheme(R.style.ThemeRed);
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
		}

		super.onCreate(savedInstanceState);
		mContext = PayOrderActivity.this;
		Intent intent = getIntent();
		// Chooses between two layouts; both must contain every id that findView and onCreate look
		// up.
		Boolean isIyubi = intent.getBooleanExtra("isIyubi",false);
		if(isIyubi){
			setContentView(R.layout.activity_buyiyubi);
		}else{
			setContentView(R.layout.activity_buyvip);
		}

		aliSign = intent.getBooleanExtra("aliSign", false);
		price = intent.getStringExtra("price");  //价格
		type = intent.getIntExtra("type",-1);    //类型
		tv_header=findViewById(R.id.tv_header);

		//支付宝
		subject = intent.getStringExtra("subject");
		body = intent.getStringExtra("body");
		// Computed before findView so the request values exist before any click. For example, type
		// 10 with month 12 gives productId "10" and amount "12".
		productId=getProductId(type);
		amount=getAmount(intent.getIntExtra("month",0));

		findView();

		// The label shows the Intent body, because the tip override below runs afterwards and
		// changes only the strings sent with requests.
		payorder_info_vip_de.setText(body);
		// Created with a null app id. It is used to check whether WeChat is installed and to send
		// the PayReq.
		msgApi = WXAPIFactory.createWXAPI(mContext, null);

		//如果是打赏
		if (type==3){
			tv_header.setText("打赏");
			subject="打赏";
			body="打赏";
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, so a login finished in LoginActivity appears when the user
		// comes back.
		payorder_username.setText(AccountManager.Instace(mContext).userName);
	}


	/**
	 * 显示登录提示框
	 */
	private void showNormalDialog() {
		// Shown to temporary accounts. The positive button posts LoginEventbus for a subscriber
		// elsewhere to handle, and the negative button only closes the dialog.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
		builder.setIcon(R.drawable.iyubi_icon);
		builder.setTitle("提示");
		builder.setMessage("临时用户，无法支付。");
		builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				EventBus.getDefault().post(new LoginEventbus());
			}
		});
		builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();


	}

	/**
	 * 获取月数
	 * @return
	 */
	private String getAmount(int month){
		// Returns the month count as decimal text, e.g. 6 gives "6"; a missing extra arrives as 0
		// and gives "0".
		return month==0 ? "0" : month+"";
	}

	/**
	 * 获取productId
	 * @param type
	 * @return
	 */
	private String getProductId(int type){
		// Only 200, 10 and 14 map to themselves; every other type, including -1 and 3, yields "0".
		String productId="0";
		if (type==200){
			productId="200"; //zaldenix course vip
		}else if (type==10){
			productId="10";
		}else if (type==14){

			productId="14";
		}else {
			productId="0";
		}

		return productId;
	}

	private void findView() {

		//提示信息
		TextView tv_agree=findViewById(R.id.buyvip_tv_agreement);
		// The spans below split this text at the index of 《. The text must contain that character,
		// or indexOf returns -1 and setSpan rejects the range.
		String agree="点击支付即代表您已充分阅读并同意《会员服务协议》";
		SpannableStringBuilder style=new SpannableStringBuilder(agree);
		// Text before 《 is gray; from 《 to the end it is clickable and drawn in a second color.
		style.setSpan(new ForegroundColorSpan(Color.GRAY),0,agree.indexOf("《"),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent();
				// Opens the in-app Web activity on the agreement URL from LibInit.
				intent.setClass(PayOrderActivity.this, Web.class);
				intent.putExtra("url", LibInit.VIP_AGREEMENT);
				intent.putExtra("title", "会员服务协议");
				intent.putExtra("resource", "welcome");
				startActivity(intent);
			}
		}, agree.indexOf("《"),
				agree.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#3b76f4")),
				agree.indexOf("《"),agree.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
		tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
		tv_agree.setText(style);


		// Must be found here, because onCreate sets its text right after findView returns.
		payorder_info_vip_de = (TextView) findViewById(R.id.payorder_info_vip_de);
		button = (ImageButton) findViewById(R.id.btn_back);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		payorder_username = (TextView) findViewById(R.id.payorder_username_tv);
		payorder_username.setText(AccountManager.Instace(mContext).userName);
		payorder_rmb_amount = (TextView) findViewById(R.id.payorder_rmb_amount_tv);
		payorder_rmb_amount.setText(price+"元");
		methodList = (NoScrollListView) findViewById(R.id.payorder_methods_lv);

		payorder_submit_btn = (Button) findViewById(R.id.payorder_submit_btn);

		// A row tap records selectPosition, which submit reads, and tells the adapter to redraw
		// the highlighted row.
		methodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				selectPosition = position;
				methodAdapter.changeSelectPosition(position);
				methodAdapter.notifyDataSetChanged();
			}
		});
		methodAdapter = new PayMethodAdapter(this);
		methodList.setAdapter(methodAdapter);

		payorder_submit_btn.setOnClickListener(view -> {
            // Checks run in order: a user who is not logged in goes to LoginActivity, a temporary
            // user gets the dialog, and only then is the flag consulted.
            if (!AccountManager.Instace(this).checkUserLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            if (AccountManager.Instace(mContext).Isfrist()){ //临时用户无法支付
				Log.e("pay","paytrue");
				showNormalDialog();
                 return;
			}
            // The flag is cleared on the main thread before any request starts, so a second tap
            // arriving before a response is ignored.
            if(confirmMutex)
            {
             confirmMutex=false; //防止重复提交
            String encodedSubject=null,encodedBody=null;
			try {
				encodedSubject=URLEncoder.encode(subject,"UTF-8");
				encodedBody=URLEncoder.encode(body,"UTF-8");
                // The second pass encodes the output of the first. For example, "a b" becomes
                // "a+b" after one pass and "a%2Bb" after two.
                encodedBody=URLEncoder.encode(encodedBody,"UTF-8"); // body 需要编码两次

			} catch (UnsupportedEncodingException e) {
				// Both values fall back to "iyubi"; UTF-8 is a charset every Java platform must
				// support.
				encodedBody="iyubi";
				encodedSubject="iyubi";
			}

                if(aliSign){

                    String userId = AccountManager.Instace(mContext).userId;
                    Map<String,String> prames=new HashMap<>();
                    prames.put("package",getPackageName());
                    prames.put("WIDsubject",encodedSubject);
                    prames.put("WIDbody",encodedBody);
                    prames.put("WIDtotal_fee",price);
                    prames.put("app_id","240");
                    prames.put("userId",userId);
                    prames.put("amount",amount);
                    prames.put("product_id",productId);
                    // The request code is the MD5 of userId, a fixed salt and today's date as
                    // yyyy-MM-dd in the device time zone, so its value changes each calendar day.
                    String str = userId + "sign-salt-placeholder" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                    String sign_code = com.zaldenix.core.util.MD5.getMD5ofStr(str);
                    prames.put("code", sign_code);

                    // Retrofit delivers this callback on the Android main thread, so it can start
                    // activities and show toasts directly.
                    LibRequestFactory.getVipServiceApi().alipaySign(prames).enqueue(new Callback<NotifyAliPayResponse>() {
                        @Override
                        public void onResponse(Call<NotifyAliPayResponse> call, retrofit2.Response<NotifyAliPayResponse> response) {
                            NotifyAliPayResponse res = response.body();
                            // An empty or unparsed body ends the callback without any message to
                            // the user.
                            if (res == null){
                                return;
                            }
                            // Any code other than "200" shows the server's msg text.
                            if (!"200".equals(res.code)){
                                ToastUtil.showToast(PayOrderActivity.this,res.msg);
                            }else {
                                if (aliSign){
                                    if (PhoneUtil.checkAliPayInstalled(PayOrderActivity.this)){
                                        // signFlag is passed through EnDecodeUtils.encode and
                                        // appended as sign_params. The activity finishes right
                                        // after launching, so no payment result comes back to this
                                        // screen.
                                        String appStoreDetail = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=";
                                        appStoreDetail += EnDecodeUtils.encode(res.signFlag);

                                        Uri uri = Uri.parse(appStoreDetail);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        finish();
                                    }else {
                                        ToastUtil.showToast(PayOrderActivity.this,"尚未安装支付宝客户端");
                                    }
                                }else {
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = new PayTask(PayOrderActivity.this).payV2(res.signFlag, true);
                                    // what is 0, equal to SDK_PAY_FLAG, so the handler treats this
                                    // like the Volley path's result.
                                    Message msgAli = new Message();
                                    msgAli.what=0;
                                    msgAli.obj = result;
                                    alipayHandler.sendMessage(msgAli);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NotifyAliPayResponse> call, Throwable y) {
                        }
                    });
                }else {
                    // Position 0 is Alipay and 1 is WeChat; any other position falls back to
                    // Alipay.
                    switch (selectPosition){
                        case 0:
                            payByAlipay(encodedBody, encodedSubject);
                            break;
                        case 1:
                            Log.e("PayOrderActivity","weixin");
                            if(msgApi.isWXAppInstalled()){
                                payByWeiXin();
                            }
                            else{
                                ToastUtil.showToast(LibInit.getContext(), "您还未安装微信客户端");
                                confirmMutex=true;
                            }
                            break;
                        default:
                            payByAlipay(encodedBody, encodedSubject);
                            break;
                    }
                }
        }
            }

		);
	}

	/**
	 * 支付宝支付
	 * @param encodedBody
	 * @param encodedSubject
	 */
	private void payByAlipay(String encodedBody, String encodedSubject) {
		// On result "200", the signed payInfo goes to PayTask on a new thread because payV2 blocks
		// until the payment ends, and the result map is posted to alipayHandler. A null request or
		// any other result goes to validateOrderFail, which finishes the activity.
		RequestCallBack alipayCallBack = request -> {
						OrderGenerateRequest requestResult = (OrderGenerateRequest) request;
                        if (requestResult != null && "200".equals(requestResult.result)) {
                        	String payInfo = requestResult.alipayTradeStr;//sign后的支付信息
                            Log.e(TAG, "payByAlipay requestResult payInfo " + payInfo);
                            Runnable payRunnable = () -> {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(PayOrderActivity.this);
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(payInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                alipayHandler.sendMessage(msg);
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
						else {
							validateOrderFail(requestResult);
						}
				};

		// The error listener handles network failures, and alipayCallBack receives the parsed
		// request. The request runs on the shared Volley queue from CrashApplication.
		OrderGenerateRequest request = new OrderGenerateRequest(productId, encodedSubject, price, encodedBody, "",
				"240", String.valueOf(AccountManager.Instace(mContext).userId), amount, mOrderErrorListener, alipayCallBack);
		CrashApplication.getInstance().getQueue().add(request);
	}
    

	/**
	 * Stays 0 until a row is tapped, so submit uses Alipay by default.
	 */
	private int selectPosition = 0;

	/**
	 * Message code that alipayHandler treats as an Alipay SDK result.
	 */
	private static final int SDK_PAY_FLAG = 0;
	
    /**
	 * 错误处理函数
	 */
	private Response.ErrorListener mOrderErrorListener = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError arg0) {
		// The dialog is skipped once the activity is finishing, since a dialog cannot be shown on
		// a window that is going away. Its button re-enables submit and closes the screen.
		if(!isFinishing()){
		    new AlertDialog.Builder(PayOrderActivity.this)
		    .setTitle("订单提交出现问题!")
		    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    confirmMutex=true;
                    dialog.dismiss();
                    finish();
                }
            })
		    .show();
		 }
		}
	};


	private String mWeiXinKey = "WX_APP_ID_PLACEHOLDER";

    /**
	 * 微信支付
	 */
	private void payByWeiXin(){
        // Reset on entry, so the flag guards only the synchronous part of the WeChat path.
        confirmMutex=true;
        RequestCallBack weChatCallBack = request -> {
                        OrderGenerateWeiXinRequest requestResult = (OrderGenerateWeiXinRequest) request;
                        // On success, a PayReq is filled from the server's partnerId, prepayId,
                        // nonceStr and timeStamp with the fixed package "Sign=WXPay". It is signed
                        // locally with the server-supplied mchkey and handed to the WeChat SDK.
                        // Failure shows the generic busy message and finishes.
                        if (requestResult.isRequestSuccessful()) {
                            	Log.e(TAG, "OrderGenerateWeiXinRequest success!");
								Log.e("firtt",requestResult.toString());
                                PayReq req = new PayReq();
                                req.appId = Constant.WX_KEY;
                                req.partnerId = requestResult.partnerId;
                                req.prepayId = requestResult.prepayId;
                                req.nonceStr = requestResult.nonceStr;
                                req.timeStamp = requestResult.timeStamp;
                                req.packageValue = "Sign=WXPay";
                                req.sign = buildWeixinSign(req, requestResult.mchkey);
						//发送请求
	                            msgApi.sendReq(req);
	                        }
						else {
	                            validateOrderFail();
	                       }
	               };
	        String userId = String.valueOf(AccountManager.Instace(mContext).userId);
			 OrderGenerateWeiXinRequest weCharRequest = new OrderGenerateWeiXinRequest(productId,
	        		Constant.WX_KEY, "240", userId, price, amount, body,
	        		mOrderErrorListener, weChatCallBack);
	                CrashApplication.getInstance().getQueue().add(weCharRequest);
	    }
	
	 private IWXAPI msgApi;
	/**
	 * Signature is the uppercase MD5 of stringA plus "&key=" and the key. For example, it hashes
	 * appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Q&timestamp=T&key=K.
	 */
	private String buildWeixinSign(PayReq params, String key) {
		StringBuilder sb = new StringBuilder();
        sb.append(buildWeixinStringA(params));
        sb.append("&key=");
        sb.append(key);
        Log.i(TAG, sb.toString());
        return MD5.getMD5ofStr(sb.toString()).toUpperCase();
	}

	/**
	 * Keys are appended in ascending ASCII order. Changing the order changes the string and
	 * therefore the MD5 result.
	 */
	private String buildWeixinStringA(PayReq params) {
	        StringBuilder sb = new StringBuilder();
	        sb.append("appid=");
	        sb.append(params.appId);
	        sb.append("&noncestr=");
	        sb.append(params.nonceStr);
	        sb.append("&package=");
	        sb.append(params.packageValue);
	        sb.append("&partnerid=");
	        sb.append(params.partnerId);
	        sb.append("&prepayid=");
	        sb.append(params.prepayId);
	        sb.append("&timestamp=");
	        sb.append(params.timeStamp);
	        return sb.toString();
	}
	
    /**
     * Created without a Looper, so it binds to the thread that builds the activity, the main
     * thread; messages sent from the pay thread are handled on the UI.
     */
    private Handler alipayHandler = new Handler() {
    	@Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    confirmMutex=true;
                    // PayResult wraps the SDK's result map, and only its resultStatus string
                    // decides the branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG,"resultstatus "+resultStatus);
                    // 判断resultStatus 为9000，则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Product "200" reports a course purchase to IMooc. Anything else sets the
                        // local isvip flag at once, before the server confirms.
                        if (productId.trim().equals("200")){
                            IMooc.notifyCoursePurchased();    //购买课程
                        }else {
                            ConfigManager.Instance().putInt("isvip", 1); //购买会员
                        }
                        Map<String, String> paramsAli = new HashMap<>();
                        // The result map's toString is sent as data. Any response, even with an
                        // empty body, triggers getUserInfo; a failure is only logged.
                        paramsAli.put("data", msg.obj.toString());
                        LibRequestFactory.getVipServiceApi().NotifyAliPay(paramsAli).enqueue(new retrofit2.Callback<NotifyAliPayResponse>() {
                            @Override
                            public void onResponse(Call<NotifyAliPayResponse> call, retrofit2.Response<NotifyAliPayResponse> response) {
                                NotifyAliPayResponse res = response.body();
                                if (res!= null){
                                    Log.e(TAG,"NotifyAliPay onResponse code "+res.code);
                                }
                                getUserInfo();
                            }

                            @Override
                            public void onFailure(Call<NotifyAliPayResponse> call, Throwable throwable) {
                                if (throwable != null){
                                    Log.e(TAG,"NotifyAliPay onFailure "+throwable.getMessage());
                                }
                            }
                        });
	                	// The success dialog is shown without waiting for the notify call. Its
	                	// button sets the cached vipStatus to "1" when a userInfo exists, then
	                	// finishes.
	                	new AlertDialog.Builder(PayOrderActivity.this)
	    				.setTitle("提示")
	    				.setMessage("支付成功")
	    				.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
						    public void onClick(DialogInterface dialog, int which) {
						    	dialog.dismiss();
								Toast.makeText(mContext,"如果vip状态没有刷新，请退出，重新登陆一下试试。",Toast.LENGTH_SHORT).show();
						    	if (AccountManager.Instace(mContext).userInfo!= null) {
						    		AccountManager.Instace(mContext).userInfo.vipStatus = "1";
								}
								finish();
							}
						})
	    				.show();
	    				
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                    	if (TextUtils.equals(resultStatus, "8000")) {
                    		// 8000 reports the result as still being confirmed, 6001 as cancelled
                    		// and 6002 as a network error; any other status reports failure. Each
                    		// toast lasts 1500.
                    		CustomToast.showToast(PayOrderActivity.this, "支付结果确认中", 1500);
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                        	CustomToast.showToast(PayOrderActivity.this, "您已取消支付", 1500);
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                        	CustomToast.showToast(PayOrderActivity.this, "网络连接出错", 1500);
                        } else {
                        	CustomToast.showToast(PayOrderActivity.this, "支付失败", 1500);
                        }
                    }
                    break;
                }

            }
    	}
    };




    private void validateOrderFail(OrderGenerateRequest requestResult) {
        // Result "413" shows the request's toString. A null request or any other result shows the
        // busy message. Both paths finish the activity.
        if(requestResult!=null && requestResult.result.equals("413")){
        	ToastUtil.showToast(LibInit.getContext(), requestResult.toString());
        	finish();
        	
        }
        else {
        	ToastUtil.showToast(LibInit.getContext(), "服务器正忙,请稍后再试!");
			finish();
        }
    }
 
   /**
    * WeChat variant: the busy message and finish, with no result inspection.
    */
   private void validateOrderFail() {
    	ToastUtil.showToast(LibInit.getContext(), "服务器正忙,请稍后再试!");
		finish();
    }

    private void getUserInfo(){
		// The sign is the MD5 of "20001", userId and a fixed salt. "20001" is also sent as its own
		// parameter, and userId is passed twice.
		String str = "20001" + AccountManager.Instace(mContext).userId + "sign-salt-v2-placeholder";
		String sign = com.zaldenix.core.util.MD5.getMD5ofStr(str);
		LibRequestFactory.getUserInfoApi().userInfoApi("android",
				"json",
				"20001",
				"240",
				AccountManager.Instace(mContext).userId,
				AccountManager.Instace(mContext).userId,
				sign).enqueue(new Callback<UserInfo>() {
			@Override
			public void onResponse(Call<UserInfo> call, retrofit2.Response<UserInfo> response) {
				// Fields are copied one by one into a fresh UserInfo; the response's credits field
				// is stored as contribute.
				if (response != null && response.isSuccessful()){
					UserInfo userInfo = new UserInfo();
					userInfo.uid = response.body().uid;
					userInfo.expireTime =response.body().expireTime;
					userInfo.result = response.body().result;
					userInfo.follower = response.body().follower;
					userInfo.icoins = response.body().icoins;
					userInfo.posts = response.body().posts;
					userInfo.sharings = response.body().sharings;
					userInfo.blogs = response.body().blogs;
					userInfo.amount = response.body().amount;
					userInfo.username = response.body().username;
					userInfo.following = response.body().following;
					userInfo.distance = response.body().distance;
					userInfo.friends = response.body().friends;
					userInfo.shengwang = response.body().shengwang;
					userInfo.money = response.body().money;
					userInfo.gender = response.body().gender;
					userInfo.doings = response.body().doings;
					userInfo.text = response.body().text;
					userInfo.vipStatus = response.body().vipStatus;
					userInfo.relation = response.body().relation;
					userInfo.middle_url = response.body().middle_url;
					userInfo.contribute = response.body().credits;
					userInfo.message = response.body().message;
					userInfo.email = response.body().email;
					userInfo.views = response.body().views;
					userInfo.albums = response.body().albums;
					userInfo.mobile = response.body().mobile;

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
					long endTime;
					try {
						// expireTime is treated as seconds since the epoch: it is compared with
						// the 2099-01-01 threshold in seconds, and multiplied by 1000 for Date.
						// Later values are labeled lifetime VIP. vipdeadline is cleared first, so
						// a parse failure leaves it empty.
						endTime=sdf.parse("2099-01-01").getTime() /1000L;
						ConfigManager.Instance().putString("vipdeadline", "");
						if (userInfo.expireTime >endTime){
							userInfo.deadline="终身VIP";
							ConfigManager.Instance().putString("vipdeadline", userInfo.deadline);

						}else {
							userInfo.deadline = sdf.format(new Date(userInfo.expireTime * 1000L));
							ConfigManager.Instance().putString("vipdeadline", userInfo.deadline);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// The shared account, local database and VIpChangeEvent are updated only while
					// the activity is alive. If the success dialog has already finished it, the
					// fetched profile is not stored.
					if (!isFinishing() && mContext != null) {
						AccountManager.Instace(mContext).userInfo = userInfo;
						new UserInfoOp(mContext).saveData(userInfo);
						EventBus.getDefault().post(new VIpChangeEvent());
					}

				}else {
					Log.e(TAG,"getUserInfoApi onResponse fail");
				}
			}

			@Override
			public void onFailure(Call<UserInfo> call, Throwable t) {
				if (t!= null){
					Log.e(TAG,"getUserInfoApi onFailure: "+t.getMessage());
				}
			}
		});
    }

	/**
	 * Counts whole days since 1970-01-01 00:00:00 in the local calendar by dividing the
	 * millisecond difference by 86,400,000. Integer division rounds down, so 36 hours gives 1.
	 */
	private long getDays(){
		Calendar current = Calendar.getInstance(Locale.CHINA);
		Calendar specify = Calendar.getInstance(Locale.CHINA);

		//设置目标日期
		specify.set(1970, Calendar.JANUARY,1, 0, 0, 0);

		// 得到两个日期相差的天数
		long days = (current.getTimeInMillis() - specify.getTimeInMillis()) / (1000*3600*24);

		return days;
	}
}
