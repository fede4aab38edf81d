/*
 * Shows a feedback form that sends the user's text, plus app and device details, to the server
 * together with an optional contact email. Before any layout is inflated, onCreate picks a theme
 * from the night-mode setting or the stored skin colour. It also starts an asynchronous request
 * for support QQ numbers and stores the result in ConfigManager; the title-bar popup menu reads
 * those stored values each time it opens. submitFeedback validates the input, builds the message
 * through makeContent and sends it with ExeProtocol. The request callbacks post codes 0, 1 or 2 to
 * a Handler, which shows a toast and finishes the screen on success.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.roundview.RoundTextView;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.PhoneUtil;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.widget.dialog.CustomDialog;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.core.widget.dialog.WaittingDialog;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.httpapi.EvalDataApi;
import com.zaldenix.headnews.manager.VersionManager;
import com.zaldenix.headnews.model.QQResponse;
import com.zaldenix.headnews.network.RetrofitUtils;
import com.zaldenix.headnews.protocol.FeedBackRequest;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 反馈
 */
public class FeedbackActivity extends SwipeBackActivity {

    private Context mContext;
    /**
     * Holds the last feedback text built by makeContent; onResume resets it to an empty string, so
     * submitFeedback can spot an empty input box by comparing against it.
     */
    private String content;
    RoundTextView feedback_submit;
    EditText editText_info;
    EditText editText_Contact;
    private CustomDialog wettingDialog;


    /**
     * Static, so it is shared by every instance; it records the night-mode state the current theme
     * was built with, and onResume compares it against the live setting.
     */
    private static boolean isNight;
    private SwipeBackLayout mSwipeBackLayout;
    private int edgeFlag;
    private WindowManager mWindowManager;

    private TextView title_tv;
    private ImageButton back_btn;
    private ImageButton overflow_btn;

    private void initView() {
        feedback_submit = (RoundTextView) findViewById(R.id.feedback_submit);
        editText_info = (EditText) findViewById(R.id.editText_info);
        editText_Contact = (EditText) findViewById(R.id.editText_Contact);

        feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be chosen before super.onCreate and setContentView so the inflated views
        // pick it up; an unknown skin colour keeps the manifest theme and leaves isNight
        // unchanged.
        if (SettingConfig.Instance().isNight()) {
            setTheme(com.zaldenix.lib.R.style.ThemeNight);
            isNight = true;
        } else {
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
                    // Only the blue skin also sets the status bar colour explicitly.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(com.zaldenix.lib.R.style.ThemeBlack);
                    isNight = false;
                    break;
                default:
                    break;
            }
        }

        super.onCreate(savedInstanceState);
        mContext = this;

        setContentView(R.layout.feedback);

        CrashApplication.getInstance().addActivity(FeedbackActivity.this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // initView wires the submit button and initview creates the waiting dialog; submitFeedback
        // shows that dialog, so both must run before the user can tap submit.
        initView();
        initTitlebar();
        initview();

        mSwipeBackLayout = getSwipeBackLayout();
        edgeFlag = 1;
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);

        // Runs in the background; until it returns, the popup menu shows whatever QQ numbers were
        // stored earlier.
        requestQQNumber();

    }

    /**
     * 标题栏
     */
    private void initTitlebar() {
        back_btn = findViewById(R.id.iv_title_back);
        back_btn.setImageResource(R.drawable.return02);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        overflow_btn = findViewById(R.id.titlebar_overflow_button);
        overflow_btn.setImageResource(com.zaldenix.lib.R.drawable.serverqq);
        overflow_btn.setOnClickListener(v -> {

            //popup menu
            PopupMenu popupMenu = new PopupMenu(mContext, overflow_btn);

            // Inflate the menu resource
            popupMenu.getMenuInflater().inflate(com.zaldenix.lib.R.menu.toolbarmenu, popupMenu.getMenu());

            // Set the menu item titles
            Menu menu = popupMenu.getMenu();
            // Menu items are taken by position 0 to 3, so the toolbarmenu resource must list at
            // least four items in this order: group, content, technical, complaint.
            MenuItem item_test_qq = menu.getItem(0);
            item_test_qq.setTitle(PhoneUtil.getBrandName() + "用户群:" + ConfigManager.Instance().getQQGroup());
            MenuItem item_content_qq = menu.getItem(1);
            item_content_qq.setTitle("内容QQ:" + ConfigManager.Instance().getQQEditor());
            MenuItem item_tycnolge_qq = menu.getItem(2);
            item_tycnolge_qq.setTitle("技术QQ:" + ConfigManager.Instance().getQQTechnician());
            MenuItem item_tousu_qq = menu.getItem(3);
            item_tousu_qq.setTitle("投诉QQ:" + ConfigManager.Instance().getQQManager());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    // The group entry joins the group through its key, while each of the other
                    // three entries opens a chat with the matching stored QQ number.
                    if (id == com.zaldenix.lib.R.id.test_qq) {
                        joinQQGroup(ConfigManager.Instance().getQQKey());
                    } else if (id == com.zaldenix.lib.R.id.content_qq) {
                        try {
                            Intent fastQQ = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ConfigManager.Instance().getQQEditor()));
                            FeedbackActivity.this.startActivity(fastQQ);// 打开QQ客户端可以选定一个联系人进行发起临时对话。
                        } catch (Exception e) {
                            Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
                        }
                    } else if (id == com.zaldenix.lib.R.id.tycnolge_qq) {
                        try {
                            Intent fastQQ = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ConfigManager.Instance().getQQTechnician()));
                            FeedbackActivity.this.startActivity(fastQQ);// 打开QQ客户端可以选定一个联系人进行发起临时对话。
                        } catch (Exception e) {
                            Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端", Toast.LENGTH_SHORT).show();
                        }
                    } else if (id == com.zaldenix.lib.R.id.tousu_qq) {
                        try {
                            Intent fastQQ = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + ConfigManager.Instance().getQQManager()));
                            FeedbackActivity.this.startActivity(fastQQ);// 打开QQ客户端可以选定一个联系人进行发起临时对话。
                        } catch (Exception e) {
                            Toast.makeText(HeadNewsApplication.getContext(), "请确认是否已经安装QQ客户端",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning true marks every click as handled, including ids that match none
                    // of the branches.
                    return true;
                }
            });

            // Show the menu
            popupMenu.show();
        });


        title_tv = (TextView) findViewById(R.id.titlebar_title);
        title_tv.setText(getString(R.string.feedback_title));
    }

    private void initview() {
        // Only creates the waiting dialog here; it stays hidden until submitFeedback shows it.
        wettingDialog = WaittingDialog.showDialog(this);
    }

    public void requestQQNumber() {

        // Retrofit enqueue sends the request off the main thread and returns at once; the
        // callbacks only write the first data entry into ConfigManager and never touch views.
        Call<QQResponse> qqCall = RetrofitUtils.getInstance().getApiService("http://iuserspeech.example:9001/", EvalDataApi.class).getQQs("240");
        qqCall.enqueue(new Callback<QQResponse>() {
            @Override
            public void onResponse(Call<QQResponse> call, Response<QQResponse> response) {
                try {
                    QQResponse bean = response.body();
                    // An empty or missing data list is only logged, so the previously stored
                    // numbers stay in place.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        Log.e("NewVipCenterActivity", "requestQQNumber bean.result  " + bean.result);
                        ConfigManager.Instance().setQQEditor(bean.data.get(0).editor);//内容QQ
                        ConfigManager.Instance().setQQTechnician(bean.data.get(0).technician);//技术QQ
                        ConfigManager.Instance().setQQManager(bean.data.get(0).manager);//投诉QQ
                    } else {
                        Log.e("NewVipCenterActivity", "requestQQNumber result ok, data is null? ");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<QQResponse> call, Throwable t) {
                if (t != null) {
                    Log.e("NewVipCenterActivity", "requestQQNumber onFailure  " + t.getMessage());
                }
            }
        });
    }

    void submitFeedback() {
        // The input is compared with content. Right after onResume content is "", so an empty box
        // takes the else branch and posts code 2. Typing "abc" differs from "" and continues on to
        // makeContent.
        if (!editText_info.getText().toString().equals(content)) {
            makeContent();
            if (verification()) {
                if (!"".equals(editText_Contact.getText().toString()) &&
                        !emailCheck(editText_Contact.getText().toString())) {
                    Toast.makeText(HeadNewsApplication.getContext(), "请填写正确邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The uid comes from ConfigManager and is sent as it is, even when the user is not
                // logged in.
                String uid = ConfigManager.Instance().getUserId();
                wettingDialog.show();
                // The feedback text is encoded with TextAttr.encode, but the contact string is
                // sent unchanged.
                ExeProtocol.exe(
                        new FeedBackRequest(
                                TextAttr.encode(content),
                                editText_Contact.getText().toString(), uid),
                        new ProtocolResponse() {
                            @Override
                            public void finish(BaseHttpResponse bhr) {
                                wettingDialog.dismiss();
                                // The dialog is dismissed first, then code 0 tells the handler to
                                // show the success toast and close the screen.
                                handler.sendEmptyMessage(0);
                            }

                            @Override
                            public void error() {
                                handler.sendEmptyMessage(1);
                                wettingDialog.dismiss();
                            }
                        });
            }
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * 一键加入QQ群。
     *
     * @param key 开发者通过在平台申请的群key
     * @return 调用是否成功
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to an already URL-encoded query string inside the mqqopensdkapi URI.
        // Because it is added without further encoding, it must not contain characters that need
        // escaping.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(HeadNewsApplication.getContext(), "加入QQ群需要安装QQ客户端，请确认您的QQ能正常使用", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /*协议回调*/
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CustomToast.showToast(LibInit.getContext(), R.string.feedback_submit_success);
                    finish();
                    break;
                case 1:
                    CustomToast.showToast(LibInit.getContext(), R.string.feedback_network_error);
                    break;
                case 2:
                    CustomToast.showToast(LibInit.getContext(), "内容不能为空。");
                    break;
            }
            return true;
        }
    });

    private void makeContent() {
        // Appends metadata to the typed text. For example, "hi" becomes "hi", a newline, then
        // appversion:[name]app:[name], a newline, then phone:[brand+device]sysversion:[release].
        // Brand and device are joined with no separator.
        content = editText_info.getText().toString() + "\n" + "appversion:[" +
                VersionManager.version_name + "]" + "app:[" + Constant.APPName +
                "]\n" + "phone:[" + Build.BRAND + Build.DEVICE + "]" + "sysversion:[" +
                Build.VERSION.RELEASE + "]";
    }

    public boolean verification() {
        String conten = editText_info.getText().toString();
        String contac = editText_Contact.getText().toString();
        // Empty feedback text is rejected with an error on the text field.
        if (conten.length() == 0) {
            editText_info.setError(getString(R.string.feedback_info_null));
            return false;
        }
        // A non-empty contact must pass emailCheck; an empty contact is accepted only when
        // AccountManager reports a logged-in user.
        if (contac.length() != 0) {
            if (!emailCheck(contac)) {
                editText_Contact.setError(getString(R.string.feedback_effective_email));
                return false;
            }
        } else if (!AccountManager.Instace(mContext).checkUserLogin()) {
            editText_Contact.setError(getString(R.string.feedback_email_null));
            return false;
        }
        return true;
    }

    public boolean emailCheck(String email) {
        // Compiled on every call. The local part is runs of letters and digits, each optionally
        // followed by one of - _ | or a dot, and it must end in a letter or digit. The domain is
        // one or more labels ending in a dot, each allowing one inner hyphen group, and then a TLD
        // of two or more letters. So "a.b@c-d.com" matches, while "a@b" fails.
        Pattern pattern = Pattern.compile("^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher mc = pattern.matcher(email);
        return mc.matches();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting content here is what makes the empty-input check in submitFeedback work.
        content = new String();

        // If night mode changed while this screen was in the background, the activity is rebuilt
        // so onCreate applies the new theme. A pending skin-colour change rebuilds it the same
        // way.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            recreate();
            // The flag is cleared so the next onResume does not rebuild the screen again.
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
