/*
 * Runs the VIP purchase screen, which has three tabs: this-app, all-site and gold VIP plans. Each
 * tab has a row of month options backed by a checkbox group. A click on an option stores the month
 * in all_app_vip_month, my_app_month or goldMonth and rechecks that group. A click on the plan's
 * submit view packs the month and plan type into a message for handler, which either opens
 * PayOrderActivity through buyVip with a price from getSpend or, with nobody logged in, posts a
 * LoginEventbus. Account data comes from AccountManager and ConfigManager; onResume and the
 * EventBus handlers redraw the avatar, VIP deadline and coin balance. A background request caches
 * contact QQ numbers in ConfigManager for the service popup menu.
 */
package com.zaldenix.headnews.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.BuyIyubiActivity;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.Web;
import com.zaldenix.core.adapter.me.MyGridAdapter;
import com.zaldenix.core.entity.LoginResponse;
import com.zaldenix.core.event.BuyIyubiEvent;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.me.pay.PayOrderActivity;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.thread.GitHubImageLoader;
import com.zaldenix.core.util.PhoneUtil;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.core.widget.CircleImageView;
import com.zaldenix.core.widget.MyGridView;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.LoginDialog;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.model.QQResponse;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.presenter.NewVipCenterPresenter;
import com.zaldenix.headnews.mvp.view.NewVipCenterContract;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.imooclib.ui.record.PurchaseRecordActivity;
import com.zaldenix.lib.R;
import com.zaldenix.module.toolbox.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewVipCenterActivity extends BasisActivity implements NewVipCenterContract.NewVipCenterView {
    /**
     * Static, so the value set by the latest onCreate is shared by every instance of this
     * activity; it is true only when SettingConfig reports night mode.
     */
    private static boolean isNight;
    private RelativeLayout all_app_re_1, all_app_re_2, all_app_re_3, all_app_re_4, all_app_re_5;
    private RelativeLayout my_app_re_1, my_app_re_2, my_app_re_3, my_app_re_4;
    private CheckBox all_app_cb_1, all_app_cb_2, all_app_cb_3, all_app_cb_4, all_app_cb_5;
    private CheckBox my_app_cb_1, my_app_cb_2, my_app_cb_3, my_app_cb_4;
    private RelativeLayout re_gold_1, re_gold_2, re_gold_3, re_gold_4;
    private CheckBox cb_gold_1, cb_gold_2, cb_gold_3, cb_gold_4;
    /**
     * Chosen month per plan, here the all-site plan, with my_app_month and goldMonth below doing
     * the same for the other two; -1 means no row chosen yet, which the submit branches in ocl
     * answer with a toast instead of a purchase.
     */
    private int all_app_vip_month = -1;
    private int my_app_month = -1;
    private int goldMonth = -1;
    private Button btn_buyiyuba;
    private TextView tv_username;
    private TextView tv_iyucoin;
    private TabHost th;
    private MyGridView gv_tequan;
    private TextView localVip;
    private TextView tv_gold_vip;
    private TextView uv_buy_log;
    private ImageButton iv_back;
    private ImageButton iv_serve;
    private TextView tv_submit;//提交全站VIP
    private TextView tv_submit_my_app;//提交当前应用VIP
    private TextView tv_submit_gold;//提交黄金vip
    private TextView tv_vipendtime;
    private Context mContext;
    private CircleImageView vip_photo;
    private TextView tv_vip_html;
    private CustomDialog wettingDialog;
    /**
     * Name from the launching Intent's extras, shown by initView until onResume overwrites the
     * label with AccountManager's userName.
     */
    private String username;
    private NewVipCenterPresenter vipCenterPresenter;
    /**
     * Read from the Intent extras; when true, initView opens and highlights the gold tab instead
     * of the first tab.
     */
    private boolean showGoldVip = false;
    /**
     * Last price computed in buyVip by getSpend, kept only to be passed on as the price extra.
     */
    private double price;

    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity, the
     * main thread, and every case may touch views and dialogs directly. Returning false lets
     * Handler.handleMessage run afterwards, which does nothing on a plain Handler.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries the month and arg2 the plan type (0 all-site, 1 this-app, 2 gold),
                // as packed by ocl. The login check happens here, when the message is handled, not
                // when the option row was tapped.
                case 0:
                    int month = msg.arg1;
                    int product = msg.arg2;
                    if (AccountManager.Instace(mContext).checkUserLogin()) {
                        buyVip(month, product);
                    } else {
                        EventBus.getDefault().post(new LoginEventbus());
                    }
                    break;
                // Cases 1 and 4 share one shape: close the waiting dialog, then offer a recharge
                // button that leads to buyIyubi and a cancel button; only the message text
                // differs.
                case 1:
                    wettingDialog.dismiss();
                    new AlertDialog.Builder(mContext).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.alert_title)
                            .setMessage(R.string.alert_recharge_content).setPositiveButton(R.string.alert_btn_recharge,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    buyIyubi();
                                }
                            }).setNeutralButton(R.string.alert_btn_cancel, null).create().show();
                    break;
                case 2://支付成功
                    wettingDialog.dismiss();
                    CustomToast.showToast(HeadNewsApplication.getContext(), R.string.buy_success);
                    // msg.obj must be non-null here, since toString is called on it to show the
                    // new coin balance.
                    tv_iyucoin.setText(msg.obj.toString());
                    break;
                // Shows the waiting dialog created in initView; cases 1, 2 and 4 dismiss it again.
                case 3:
                    wettingDialog.show();
                    break;
                case 4:
                    wettingDialog.dismiss();
                    new AlertDialog.Builder(mContext).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.alert_title)
                            .setMessage(R.string.alert_all_life_vip).setPositiveButton(R.string.alert_btn_recharge,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    buyIyubi();
                                }
                            }).setNeutralButton(R.string.alert_btn_cancel, null).create().show();
                    break;
            }
            return false;
        }
    });
    /**
     * One listener for every option row, submit view and the buy-coins button, told apart by
     * identity against the fields. Option rows write their month into the plan's field and recheck
     * that plan's group; submit views post message 0 with arg1 = month and arg2 = plan type.
     * Example: tapping all_app_re_3 sets all_app_vip_month to 6, then tv_submit sends what 0, arg1
     * 6, arg2 0, which ends in buyVip(6, 0).
     */
    private View.OnClickListener ocl = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == btn_buyiyuba) {
                buyIyubi();
            } else if (v == all_app_re_1) {
                all_app_vip_month = 1;
                setAllAppCheckBox(all_app_vip_month, 0);
            } else if (v == all_app_re_2) {
                all_app_vip_month = 3;
                setAllAppCheckBox(all_app_vip_month, 0);
            } else if (v == all_app_re_3) {
                all_app_vip_month = 6;
                setAllAppCheckBox(all_app_vip_month, 0);
            } else if (v == all_app_re_4) {
                all_app_vip_month = 12;
                setAllAppCheckBox(all_app_vip_month, 0);
            } else if (v == all_app_re_5) {
                all_app_vip_month = 36;
                setAllAppCheckBox(all_app_vip_month, 0);
            } else if (v == my_app_re_1) {
                my_app_month = 1;
                setAllAppCheckBox(my_app_month, 1);
            } else if (v == my_app_re_2) {
                my_app_month = 6;
                setAllAppCheckBox(my_app_month, 1);
            } else if (v == my_app_re_3) {
                my_app_month = 12;
                setAllAppCheckBox(my_app_month, 1);
            } else if (v == my_app_re_4) {
                my_app_month = 36;
                setAllAppCheckBox(my_app_month, 1);
            } else if (v == tv_submit) {
                // A month of -1 means no row has been chosen; setDefaultClick sets every plan to 1
                // during onCreate, so after that a submit always carries a month.
                if (all_app_vip_month == -1) {
                    ToastUtil.showToast(mContext, "请选择需要开通的VIP!");
                } else {
                    handler.obtainMessage(0, all_app_vip_month, 0).sendToTarget();
                }
            } else if (v == tv_submit_my_app) {
                if (my_app_month == -1) {
                    ToastUtil.showToast(mContext, "请选择需要开通的VIP!");
                } else {
                    handler.obtainMessage(0, my_app_month, 1).sendToTarget();
                }
            } else if (v == re_gold_1) {
                goldMonth = 1;
                setAllAppCheckBox(goldMonth, 2);
            } else if (v == re_gold_2) {
                goldMonth = 3;
                setAllAppCheckBox(goldMonth, 2);
            } else if (v == re_gold_3) {
                goldMonth = 6;
                setAllAppCheckBox(goldMonth, 2);
            } else if (v == re_gold_4) {
                goldMonth = 12;
                setAllAppCheckBox(goldMonth, 2);
            } else if (v == tv_submit_gold) {
                if (goldMonth == -1) {
                    ToastUtil.showToast(mContext, "请选择需要开通的VIP!");
                } else {
                    handler.obtainMessage(0, goldMonth, 2).sendToTarget();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置主题必须在super.onCreate之前
        boolean is_night = SettingConfig.Instance().isNight();
        // Night mode wins over the skin colour. For a skinColor value other than the four listed,
        // no setTheme call is made, so the activity keeps the theme it was declared with.
        if (is_night) {
            setTheme(R.style.ThemeNight);
            isNight = true;
        } else {
            String theme = ConfigManager.Instance().loadString("skinColor");
            switch (theme) {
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
                default:
                    break;
            }
        }

        // The steps after super.onCreate run in a needed order. The presenter is attached before
        // any request. initView finds every view before EventBus registration, so the event
        // handlers can touch tv_iyucoin. setDefaultClick needs the checkboxes that initView looked
        // up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_vip);
        vipCenterPresenter = new NewVipCenterPresenter();
        vipCenterPresenter.attchView(this);

        CrashApplication.getInstance().addActivity(this);
        mContext = this;
        // Extras are optional; with none, username stays null and showGoldVip stays false.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            username = bundle.getString("username");
            showGoldVip = bundle.getBoolean("showGoldVip", false);
        }
        initView();
        EventBus.getDefault().register(this);
        requestQQNumber();
        setDefaultClick();
    }

    //请求客服QQ号
    public void requestQQNumber() {
        // Asynchronous Retrofit call. The service popup shows whatever ConfigManager already held
        // until the response arrives and is stored.
        RetrofitUtils.getInstance().getApiService("http://speech.vendor.example:9001/", EvalDataApi.class)
                .getQQs("APP_ID_PLACEHOLDER").enqueue(new Callback<QQResponse>() {
            @Override
            public void onResponse(Call<QQResponse> call, Response<QQResponse> response) {
                QQResponse bean;
                try {
                    bean = response.body();
                    // Only the first entry of data is used; a null body or an empty or missing
                    // list leaves the stored numbers unchanged, and any exception while reading is
                    // printed and swallowed.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        Log.e("NewVipCenterActivity", "requestQQNumber bean.result  " + bean.result);
                        ConfigManager.Instance().setQQEditor(bean.data.get(0).editor);
                        ConfigManager.Instance().setQQTechnician(bean.data.get(0).technician);
                        ConfigManager.Instance().setQQManager(bean.data.get(0).manager);
                    } else {
                        Log.e("NewVipCenterActivity", "requestQQNumber result ok, data is null? ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QQResponse> call, Throwable t) {
                // A network failure only logs, and the cached numbers stay as they are.
                if (t != null) {
                    Log.e("NewVipCenterActivity", "requestQQNumber onFailure  " + t.getMessage());
                }
            }
        });
    }

    /**
     * Redraws the avatar and the VIP end-time label from the current account. Logged-out users
     * only get the default avatar, and the label keeps its previous text.
     */
    private void loadData() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            GitHubImageLoader.Instace(mContext).setPic(
                    AccountManager.Instace(mContext).userId, vip_photo);
            // A user counts as VIP only if isvip is at least 1 and vipdeadline is non-empty.
            // Otherwise the label reads plain user and any icon is removed, so a label left over
            // from an earlier VIP state does not keep the badge.
            if (ConfigManager.Instance().loadInt("isvip") < 1) {
                tv_vipendtime.setText("普通用户");
                tv_vipendtime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            if (TextUtils.isEmpty(ConfigManager.Instance().loadString("vipdeadline"))) {
                tv_vipendtime.setText("普通用户");
                tv_vipendtime
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            tv_vipendtime.setText(ConfigManager.Instance().loadString("vipdeadline"));
            // Shows the deadline text with the small VIP icon on its left.
            tv_vipendtime.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.vip_small_white), null, null,
                    null);
        } else {
            vip_photo.setImageResource(R.drawable.defaultavatar);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_username.setText(AccountManager.Instace(mContext).userName);
        loadData();//这个页面，在回来的时候，刷新页面即可。
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            String uid = AccountManager.Instace(mContext).userId;
            // Signs the request as the MD5 of the string 20001, the uid and a fixed key, for
            // example "20001" + "123" + key. The uid fills two argument positions. The presenter
            // is attached to this view, whose getUserInfo callback below stores the answer and
            // calls loadData again.
            String verify_data = "20001" + uid + "SIGN_KEY_PLACEHOLDER";
            verify_data = MD5.getMD5ofStr(verify_data);
            vipCenterPresenter.getUserInfo("android", "json", "APP_ID_PLACEHOLDER", "20001", uid, uid, verify_data);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it EventBus would keep a reference to this
        // finished activity and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be updated directly. Redraws the VIP label and,
     * when account info is loaded, the coin balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIpChangeEvent event) {
        Log.e("NewVipCenterActivity", "VIpChangeEvent  ");
        loadData();
        if (AccountManager.Instace(mContext).userInfo != null) {
            tv_iyucoin.setText("" + AccountManager.Instace(mContext).userInfo.amount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BuyIyubiEvent event) {
        // Stores the new balance in the cached account info and shows it. event.amount must be a
        // decimal integer string, because Integer.parseInt throws NumberFormatException otherwise.
        // The label is set even when userInfo is null.
        if (event == null) return;
        Log.e("NewVipCenterActivity", "onEvent amount " + event.amount);
        if (AccountManager.Instace(mContext).userInfo != null) {
            AccountManager.Instace(mContext).userInfo.amount = Integer.parseInt(event.amount);
        }
        tv_iyucoin.setText(event.amount);
    }

    /****************
     * 发起添加群流程，调用后即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to a query string that is already percent-encoded, so it must itself
        // be URL-safe.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // With no installed app registered for this scheme, startActivity throws
        // ActivityNotFoundException, which the catch turns into a toast and a false result.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(HeadNewsApplication.getContext(), "加入QQ群需要安装QQ客户端，请确认您的QQ能正常使用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void initView() {

        uv_buy_log = (TextView) findViewById(R.id.uv_buy_log);
        uv_buy_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Purchase history needs a login. Without one, this entry shows LoginDialog
                // directly, unlike the submit path and the avatar, which post a LoginEventbus.
                if (AccountManager.Instace(mContext).checkUserLogin()) {
                    startActivity(PurchaseRecordActivity.buildIntent(NewVipCenterActivity.this));
                } else {
                    LoginDialog.showDialog(mContext);
                }
            }
        });
        iv_serve = (ImageButton) findViewById(R.id.btn_serve);
        iv_serve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu items are retitled by position 0 to 3, so the item order in
                // R.menu.toolbarmenu must match, while clicks are matched by id. The QQ values are
                // read from ConfigManager each time the menu opens, so numbers cached by
                // requestQQNumber appear once it has answered.
                PopupMenu popupMenu = new PopupMenu(mContext, iv_serve);
                popupMenu.getMenuInflater().inflate(R.menu.toolbarmenu, popupMenu.getMenu());
                Menu menu = popupMenu.getMenu();
                menu.getItem(0).setTitle(PhoneUtil.getBrandName() + "用户群:" + ConfigManager.Instance().getQQGroup());
                menu.getItem(1).setTitle("内容QQ:" + ConfigManager.Instance().getQQEditor());
                menu.getItem(2).setTitle("技术QQ:" + ConfigManager.Instance().getQQTechnician());
                menu.getItem(3).setTitle("投诉QQ:" + ConfigManager.Instance().getQQManager());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.test_qq) {//加入用户群
                            joinQQGroup(ConfigManager.Instance().getQQKey());
                        } else if (item.getItemId() == R.id.content_qq) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
                                        + ConfigManager.Instance().getQQEditor() + "")));
                            } catch (Exception e) {
                                Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
                            }
                        } else if (item.getItemId() == R.id.tycnolge_qq) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
                                        + ConfigManager.Instance().getQQTechnician() + "")));
                            } catch (Exception e) {
                                Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
                            }
                        } else if (item.getItemId() == R.id.tousu_qq) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
                                        + ConfigManager.Instance().getQQManager() + "")));
                            } catch (Exception e) {
                                Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Returns true for every item, including unmatched ones, marking the click
                        // as handled.
                        return true;
                    }
                });

                popupMenu.show();
            }
        });
        // Every view below must exist in activity_update_vip. A missing id leaves a null field and
        // fails at the setOnClickListener call or at first use.
        all_app_re_1 = (RelativeLayout) findViewById(R.id.all_app_re_1);
        all_app_re_2 = (RelativeLayout) findViewById(R.id.all_app_re_2);
        all_app_re_3 = (RelativeLayout) findViewById(R.id.all_app_re_3);
        all_app_re_4 = (RelativeLayout) findViewById(R.id.all_app_re_4);
        all_app_re_5 = (RelativeLayout) findViewById(R.id.all_app_re_5);
        my_app_re_1 = (RelativeLayout) findViewById(R.id.my_app_re_1);
        my_app_re_2 = (RelativeLayout) findViewById(R.id.my_app_re_2);
        my_app_re_3 = (RelativeLayout) findViewById(R.id.my_app_re_3);
        my_app_re_4 = (RelativeLayout) findViewById(R.id.my_app_re_4);
        re_gold_1 = (RelativeLayout) findViewById(R.id.re_gold_1);
        re_gold_2 = (RelativeLayout) findViewById(R.id.re_gold_2);
        re_gold_3 = (RelativeLayout) findViewById(R.id.re_gold_3);
        re_gold_4 = (RelativeLayout) findViewById(R.id.re_gold_4);

        all_app_cb_1 = (CheckBox) findViewById(R.id.all_app_cb_1);
        all_app_cb_2 = (CheckBox) findViewById(R.id.all_app_cb_2);
        all_app_cb_3 = (CheckBox) findViewById(R.id.all_app_cb_3);
        all_app_cb_4 = (CheckBox) findViewById(R.id.all_app_cb_4);
        all_app_cb_5 = (CheckBox) findViewById(R.id.all_app_cb_5);
        my_app_cb_1 = (CheckBox) findViewById(R.id.my_app_cb_1);
        my_app_cb_2 = (CheckBox) findViewById(R.id.my_app_cb_2);
        my_app_cb_3 = (CheckBox) findViewById(R.id.my_app_cb_3);
        my_app_cb_4 = (CheckBox) findViewById(R.id.my_app_cb_4);
        cb_gold_1 = (CheckBox) findViewById(R.id.cb_gold_1);
        cb_gold_2 = (CheckBox) findViewById(R.id.cb_gold_2);
        cb_gold_3 = (CheckBox) findViewById(R.id.cb_gold_3);
        cb_gold_4 = (CheckBox) findViewById(R.id.cb_gold_4);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit_my_app = (TextView) findViewById(R.id.tv_submit_my_app);
        tv_submit_gold = (TextView) findViewById(R.id.tv_submit_gold);
        tv_submit_gold.setOnClickListener(ocl);

        tv_submit_my_app.setOnClickListener(ocl);
        tv_submit.setOnClickListener(ocl);
        my_app_re_1.setOnClickListener(ocl);
        my_app_re_2.setOnClickListener(ocl);
        my_app_re_3.setOnClickListener(ocl);
        my_app_re_4.setOnClickListener(ocl);
        all_app_re_1.setOnClickListener(ocl);
        all_app_re_2.setOnClickListener(ocl);
        all_app_re_3.setOnClickListener(ocl);
        all_app_re_4.setOnClickListener(ocl);
        all_app_re_5.setOnClickListener(ocl);
        re_gold_1.setOnClickListener(ocl);
        re_gold_2.setOnClickListener(ocl);
        re_gold_3.setOnClickListener(ocl);
        re_gold_4.setOnClickListener(ocl);
        // The waiting dialog lives for the whole activity; the handler cases assume this field is
        // already set.
        wettingDialog = WaittingDialog.showDialog(mContext);
        iv_back = (ImageButton) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_username.setText(username);
        tv_iyucoin = (TextView) findViewById(R.id.tv_iyucoin);
        // The balance comes from cached account info when loaded, else it shows 0 until a
        // VIpChangeEvent or BuyIyubiEvent updates it.
        if (AccountManager.Instace(mContext).userInfo != null) {
            tv_iyucoin.setText("" + AccountManager.Instace(mContext).userInfo.amount);
        } else {
            tv_iyucoin.setText("0");
        }
        btn_buyiyuba = (Button) findViewById(R.id.btn_buyiyuba);
        btn_buyiyuba.setOnClickListener(ocl);
        th = (TabHost) findViewById(R.id.tabhost);
        th.setFocusable(false);
        gv_tequan = (MyGridView) findViewById(R.id.view3);
        localVip = (TextView) findViewById(R.id.view4);
        tv_gold_vip = (TextView) findViewById(R.id.tv_gold_vip);
        vip_photo = (CircleImageView) findViewById(R.id.vip_photo);
        tv_vipendtime = (TextView) findViewById(R.id.tv_vipendtime);
        tv_vip_html = (TextView) findViewById(R.id.tv_vip_html);
        vip_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users go to their personal home page. PersonalHome first receives the
                // id, name and VIP status, with "0" as status when account info is not loaded.
                // getUserId must parse as an int, or Integer.parseInt throws. Logged-out users
                // trigger a LoginEventbus instead.
                if (AccountManager.Instace(mContext).checkUserLogin()) {
                    String vip_status = "0";
                    PersonalHome.setSaveUserinfo(Integer.parseInt(ConfigManager.Instance().getUserId()), ConfigManager.Instance().getUserName(), AccountManager.Instace(mContext).userInfo != null ? AccountManager.Instace(mContext).userInfo.vipStatus : vip_status);
                    startActivity(PersonalHomeActivity.buildIntent(mContext, Integer.parseInt(ConfigManager.Instance().getUserId()), ConfigManager.Instance().getUserName(), 0));
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                }
            }
        });
        tv_vip_html.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewVipCenterActivity.this, Web.class);
                intent.putExtra("url", "http://vip." + Constant.ZALDENIX_CN + "vip/vip.html");
                intent.putExtra("title", "全站VIP");
                startActivity(intent);
            }
        });
        // The link view gets a listener but is hidden at once, so it cannot be tapped unless it is
        // made visible again.
        tv_vip_html.setVisibility(View.GONE);
        RelativeLayout tapOverAll = getTabItem(R.drawable.all_vip, "全站VIP", "（不含微课）");
        RelativeLayout tabNever = getTabItem(R.drawable.forever_vip, "本应用VIP", "（不含微课）");
        RelativeLayout tabGold = getTabItem(R.drawable.gold_vip, "黄金VIP", "（全部微课）");

        // setup() must come before addTab on a TabHost found by id. Tab order is this-app (tab1,
        // view2), all-site (tab2, view1), gold (tab3, view5). This differs from the plan type
        // numbers 1, 0, 2 used in ocl and buyVip.
        th.setup();
        th.addTab(th.newTabSpec("tab1").setIndicator(tabNever).setContent(R.id.view2));
        th.addTab(th.newTabSpec("tab2").setIndicator(tapOverAll).setContent(R.id.view1));
        th.addTab(th.newTabSpec("tab3").setIndicator(tabGold).setContent(R.id.view5));

        MyGridAdapter tequanAdapter = new MyGridAdapter(mContext);
        // urls is indexed by grid position, so the array must have at least as many entries as the
        // adapter shows items.
        final String[] urls = mContext.getResources().getStringArray(R.array.vip_function_tips);
        gv_tequan.setAdapter(tequanAdapter);
        gv_tequan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                CharSequence url = urls[position];
                // Item 7 shows fixed HTML text with a link instead of its array entry;
                // LinkMovementMethod on the message view makes that link tappable inside the
                // dialog.
                if (position == 7) {
                    url = Html.fromHtml("使用于<a href=http://app.vendor.example>app.vendor.example</a>旗下所有APP");
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_web, null);
                TextView msg = (TextView) view.findViewById(R.id.tv_message_web);
                msg.setText(url);
                msg.setMovementMethod(LinkMovementMethod.getInstance());
                new AlertDialog.Builder(mContext)
                        .setView(view)
                        .setPositiveButton(getString(R.string.alert_sure), null)
                        .create().show();
            }
        });
        localVip.setFocusable(false);
        tv_gold_vip.setFocusable(false);
        CharSequence content1 = "1.本应用VIP应用内无广告(除开屏外)，给您一个安静高效的学习空间；\n" +
                "2.VIP用户可享受语音调速功能;\n" +
                "3.普通用户可以免费评测5句，VIP会员可以评测文章全部句子;\n" +
                "4.普通用户每篇新闻视频导出PDF花费20积分,VIP用户享受免费导出PDF权限;\n" +
                "5.本应用VIP仅限Android平台本应用使用(不含微课);\n" +
                "6.无限制保存视频到手机相册;\n" +
                "7.更多本应用VIP功能，Coming soon...";
        localVip.setText(content1);
        tv_gold_vip.setText("1.微课全部免费开放：四六级名师陈苏灵、李尚龙、石磊鹏、尹延、章敏等;"
                + "VOA英语Lisa博士、Rachel美语发音;"
                + "Alex博士BBC英式发音；新概念英语全4册、托福、雅思、考研、学位英语、中职英语等所有课程全部免费学习;"
                + "\n2.享受全站VIP特权。");
        // The first highlight is set by hand because the change listener is attached only
        // afterwards, so the tab switch made here never reaches it. Without showGoldVip the first
        // tab, this-app VIP, is the one shown and highlighted.
        if (showGoldVip) {
            th.setCurrentTabByTag("tab3");
            th.getTabWidget().getChildAt(2).setBackgroundColor(0xfffdda94);
        } else {
            th.getTabWidget().getChildAt(0).setBackgroundColor(0xfffdda94);
        }
        // On each tab change, paints the chosen indicator with the opaque highlight colour and the
        // other two with a fully transparent one. Indexes 0 to 2 follow the addTab order above.
        th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                Log.e("tabid", tabId);
                switch (tabId) {
                    case "tab1":
                        th.getTabWidget().getChildAt(0).setBackgroundColor(0xfffdda94);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0x00ffffff);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0x00ffffff);
                        break;
                    case "tab2":
                        th.getTabWidget().getChildAt(0).setBackgroundColor(0x00ffffff);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0xfffdda94);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0x00ffffff);
                        break;
                    case "tab3":
                        th.getTabWidget().getChildAt(0).setBackgroundColor(0x00ffffff);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0x00ffffff);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0xfffdda94);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * @param month 购买VIP的时间，月为单位
     * @param type  购买的类型 0 代表是全站VIP ， 1代表是本应用VIP ， 2代表是黄金VIP
     */
    private void buyVip(int month, int type) {
        // Builds the PayOrderActivity request: a price from getSpend, a fresh order number, and
        // subject, type code and body text per plan. Plan types 0, 1 and 2 become type codes 0, 10
        // and 14. The this-app body is built from month directly, while the other two plans set a
        // body only for the months their switch lists. Example: buyVip(3, 2) sends month 3, type
        // 14 and price "288.0".
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        price = getSpend(month, type);
        intent.putExtra("month", month);
        intent.putExtra("out_trade_no", getOutTradeNo());
        if (type == 1) {//本应用VIP
            intent.putExtra("subject", "本应用VIP");
            intent.putExtra("type", 10);
            intent.putExtra("body", "购买" + month + "个月本应用VIP");
        } else if (type == 0) {//全站VIP
            intent.putExtra("subject", "全站VIP");
            intent.putExtra("type", 0);
            switch (month) {
                case 1:
                    intent.putExtra("body", "购买1个月全站VIP");
                    break;
                case 3:
                    intent.putExtra("body", "购买3个月全站VIP");
                    break;
                case 6:
                    intent.putExtra("body", "购买6个月全站VIP");
                    break;
                case 12:
                    intent.putExtra("body", "购买12个月全站VIP");
                    break;
                case 36:
                    intent.putExtra("body", "购买36个月全站VIP");
                    break;
            }
        } else if (type == 2) {//黄金VIP
            intent.putExtra("subject", "黄金VIP");
            intent.putExtra("type", 14);
            switch (month) {
                case 1:
                    intent.putExtra("body", "购买1个月黄金VIP");
                    break;
                case 3:
                    intent.putExtra("body", "购买3个月黄金VIP");
                    break;
                case 6:
                    intent.putExtra("body", "购买6个月黄金VIP");
                    break;
                case 12:
                    intent.putExtra("body", "购买12个月黄金VIP");
                    break;
            }
        }
        // Concatenating a double yields text like "25.0", not "25".
        intent.putExtra("price", price + "");
        startActivity(intent);
    }

    private void setDefaultClick() {
        /*这里设置默认的选中*/
        all_app_vip_month = 1;
        setAllAppCheckBox(all_app_vip_month, 0);
        my_app_month = 1;
        setAllAppCheckBox(my_app_month, 1);
        goldMonth = 1;
        setAllAppCheckBox(goldMonth, 2);
    }

    /**
     * 设置选中的月数
     * type 0是全站VIP 1是本应用VIP 2是黄金VIP
     */
    private void setAllAppCheckBox(int month, int type) {
        // Clears only the group of the given type, then checks the box for month. A month with no
        // box, such as 3 for type 1, leaves the whole group unchecked while the month field still
        // holds it.
        setCheckBoxFalse(type);
        switch (type) {
            case 0:
                setAllCheckBox(month);
                break;
            case 1:
                setMyCheckBox(month);
                break;
            case 2:
                setGoldCheckBox(month);
                break;
        }
    }

    /**
     * Boxes follow row order: all_app_cb_1 to 5 stand for 1, 3, 6, 12 and 36 months, the values
     * ocl assigns to all_app_re_1 to 5.
     */
    private void setAllCheckBox(int month) {
        switch (month) {
            case 1:
                all_app_cb_1.setChecked(true);
                break;
            case 3:
                all_app_cb_2.setChecked(true);
                break;
            case 6:
                all_app_cb_3.setChecked(true);
                break;
            case 12:
                all_app_cb_4.setChecked(true);
                break;
            case 36:
                all_app_cb_5.setChecked(true);
                break;
        }
    }

    /**
     * The this-app boxes stand for 1, 6, 12 and 36 months, matching my_app_re_1 to 4 in ocl.
     */
    private void setMyCheckBox(int month) {
        switch (month) {
            case 1:
                my_app_cb_1.setChecked(true);
                break;
            case 6:
                my_app_cb_2.setChecked(true);
                break;
            case 12:
                my_app_cb_3.setChecked(true);
                break;
            case 36:
                my_app_cb_4.setChecked(true);
                break;
        }
    }

    private void setGoldCheckBox(int month) {
        switch (month) {
            case 1:
                cb_gold_1.setChecked(true);
                break;
            case 3:
                cb_gold_2.setChecked(true);
                break;
            case 6:
                cb_gold_3.setChecked(true);
                break;
            case 12:
                cb_gold_4.setChecked(true);
                break;
        }
    }

    private void setCheckBoxFalse(int type) {
        switch (type) {
            case 0:
                all_app_cb_1.setChecked(false);
                all_app_cb_2.setChecked(false);
                all_app_cb_3.setChecked(false);
                all_app_cb_4.setChecked(false);
                all_app_cb_5.setChecked(false);
                break;
            case 1:
                my_app_cb_1.setChecked(false);
                my_app_cb_2.setChecked(false);
                my_app_cb_3.setChecked(false);
                my_app_cb_4.setChecked(false);
                break;
            case 2:
                cb_gold_1.setChecked(false);
                cb_gold_2.setChecked(false);
                cb_gold_3.setChecked(false);
                cb_gold_4.setChecked(false);
                break;
        }
    }

    private void buyIyubi() {
        // Buying coins needs a login. The page URL carries the logged-in user's id, and logged-out
        // users get LoginDialog instead.
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, BuyIyubiActivity.class);
            intent.putExtra("url", "http://app." + Constant.ZALDENIX_CN + "wap/index.jsp?uid="
                    + AccountManager.Instace(mContext).userId + "&appid=APP_ID_PLACEHOLDER");
            intent.putExtra("title", mContext.getString(R.string.app_name));
            startActivity(intent);
        } else {
            LoginDialog.showDialog(mContext);
        }
    }

    private String getOutTradeNo() {
        // The order number is the current time as 10 digits MMddHHmmss, then the absolute value of
        // a random int, cut to the first 15 characters. Example: 0315142233 followed by 1234567890
        // gives 031514223312345. substring(0, 15) needs the random part to add at least five
        // characters.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        key = key.substring(0, 15);
        return key;
    }

    /**
     * Builds a vertical pair of an image and a single-line centred caption. Values passed to
     * setMargins are raw pixels, so the spacing changes with screen density.
     */
    public View composeLayout(String tipString, int resIdImage) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView image = new ImageView(this);
        image.setImageResource(resIdImage);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageLayout.setMargins(85, 15, 85, 0);
        layout.addView(image, imageLayout);

        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setSingleLine(true);
        tip.setText(tipString);
        tip.setTextColor(0xff598aad);
        tip.setTextSize(14);
        LinearLayout.LayoutParams textLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayout.setMargins(0, 0, 0, 15);
        layout.addView(tip, textLayout);
        return layout;
    }

    /**
     * Inflates with a null parent, so the returned layout is unattached and can be handed to
     * TabHost's setIndicator.
     */
    private RelativeLayout getTabItem(int resId, String text, String text1) {
        LayoutInflater mInflater;
        RelativeLayout layout = null;
        mInflater = LayoutInflater.from(mContext);
        layout = (RelativeLayout) mInflater.inflate(R.layout.vip_tab_item, null);
        TextView tv_item = (TextView) layout.findViewById(R.id.tv_item);
        TextView tv_item1 = (TextView)layout.findViewById(R.id.tv_item1);
        ImageView img_item = (ImageView) layout.findViewById(R.id.iv_item);
        tv_item.setText(text);
        tv_item1.setText(text1);
        img_item.setImageResource(resId);
        return layout;
    }

    @Override
    public void getUserInfo(UserBean10009 data, String uid) {
        // Copies the presenter's user fields into a LoginResponse, hands it to
        // AccountManager.Refresh, then redraws through loadData. uid, iyubi and vipStatus must be
        // integer strings, since Integer.parseInt throws on anything else. The coin label is not
        // updated here.
        LoginResponse response = new LoginResponse();

        response.uid = Integer.parseInt(uid);
        response.expireTime = data.getExpireTime();
        response.money = data.getMoney();
        response.amount = Integer.parseInt(data.getIyubi());
        response.mobile = data.getMobile();
        response.vipStatus = Integer.parseInt(data.getVipStatus());
        response.imageSrc = data.getMiddle_url();
        response.username = data.getUsername();
        // Gives AccountManager the application instance as context rather than this activity.
        AccountManager.Instace(HeadNewsApplication.getInstance()).Refresh(response);
        loadData();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toast(String msg) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(HeadNewsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Price table by plan type and month. This-app 1/6/12 months cost 25/69/99. All-site
     * 1/3/6/12/36 months cost 50/88/198/298/588. Gold 1/3/6/12 months cost 98/288/518/998. Any
     * pair without a branch, for instance type 1 with 36 months, which ocl offers, falls through
     * and returns 199.
     */
    public double getSpend(int month, int type){
        if(type == 1){//本应用VIP
            if(month==1){//一个月
                return 25;
            }else if(month == 6){//半年
                return 69;
            }else if(month == 12){
                return 99;
            }
        }else if(type == 0){//全站VIP
            if(month==1){
                return 50;
            }else if(month == 3){
                return 88;
            }else if(month == 6){
                return 198;
            }else if(month == 12){
                return 298;
            }else if(month == 36){
                return 588;
            }
        }else if(type == 2){//黄金VIP
            if(month==1){
                return 98;
            }else if(month == 3){
                return 288;
            }else if(month == 6){
                return 518;
            }else if(month == 12){
                return 998;
            }
        }
        return 199;
    }
}
