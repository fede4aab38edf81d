/*
 * Shows an article error-report form and sends the report through a FeedBackRequest. The caller
 * starts it with actionStart, which passes the article title; onCreate then applies a theme, binds
 * the views and wires the listeners. Six category checkboxes and a free-text detail field share
 * checkedCount and hasMessage, and these decide whether the submit button is gray or in the app
 * color. On submit, the detail text, tags for the checked categories, the title and device info
 * are joined into one HTML-style message. It is sent only if verification passes, and protocol
 * callbacks post codes to handler, which shows a toast and finishes on success.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.LibInit;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.util.TextAttr;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.LogUtil;
import com.zaldenix.headnews.manager.VersionManager;
import com.zaldenix.headnews.protocol.FeedBackRequest;
import com.zaldenix.headnews.utils.RegularexPressionUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 文章纠错
 */
public class ErrorReportActivity extends SwipeBackActivity {
    private static final String TAG = "ErrorReportActivity";
    /**
     * Set in onCreate to record whether the night theme was applied; it is static, so every
     * instance of this activity shares the value.
     */
    private static boolean isNight;
    private ImageButton titlebar_back_button;
    private TextView titlebar_title;

    private CheckBox cb_error_words;//有错别字
    private CheckBox cb_error_translation;//翻译有错
    private CheckBox cb_error_title;//标题内容不符
    private CheckBox cb_error_oldtext;//内容老旧重复
    private CheckBox cb_error_wordexp;//单词发音/解释
    private CheckBox cb_error_other;//其他

    private EditText et_error_info;
    private EditText et_email;
    private Button btn_report_submit;

    /**
     * Number of category checkboxes currently checked, moved by +1 or -1 in
     * checkedChangedListener; together with hasMessage it sets the submit button's look and
     * clickability.
     */
    private int checkedCount = 0;
    /**
     * True when the trimmed detail text is non-empty; recomputed on every text change.
     */
    private boolean hasMessage = false;
    private String title;

    /**
     * Rebuilt from scratch on each submit click, so earlier attempts leave nothing behind.
     */
    private StringBuffer reportMessage;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be chosen before super.onCreate and setContentView so the inflated layout
        // uses its style attributes; a skin color matching no case keeps the manifest theme and
        // leaves isNight unchanged.
        if (!SettingConfig.Instance().isNight()) {
            String color = ConfigManager.Instance().loadString("skinColor");
            switch (color) {
                case "red":
                    setTheme(com.zaldenix.lib.R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    setTheme(com.zaldenix.lib.R.style.ThemeDefault);
                    isNight = false;
                    // Only the blue skin also sets the status bar color explicitly.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "green":
                    setTheme(com.zaldenix.lib.R.style.ThemeGreen);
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
        setContentView(R.layout.act_headline_errorreport);

        // Order matters: loadData dereferences the view fields that initView assigns.
        initVariable(savedInstanceState);
        initView();
        loadData();
    }

    private void initVariable(Bundle savedInstanceState) {
        mContext = this;
        // If the extra is absent this is null, and StringBuffer.append later writes the text
        // "null" into the report.
        title = getIntent().getStringExtra("title");
    }

    private void initView() {
        cb_error_words = (CheckBox) findViewById(R.id.cb_error_words);
        cb_error_translation = (CheckBox) findViewById(R.id.cb_error_translation);
        cb_error_title = (CheckBox) findViewById(R.id.cb_error_title);
        cb_error_oldtext = (CheckBox) findViewById(R.id.cb_error_oldtext);
        cb_error_wordexp = (CheckBox) findViewById(R.id.cb_error_wordexp);
        cb_error_other = (CheckBox) findViewById(R.id.cb_error_other);

        et_error_info = (EditText) findViewById(R.id.et_error_info);
        et_email = (EditText) findViewById(R.id.et_email);
        btn_report_submit = (Button) findViewById(R.id.btn_report_submit);

        titlebar_title = (TextView) findViewById(R.id.titlebar_title);
        titlebar_back_button = (ImageButton) findViewById(R.id.iv_title_back);
    }

    private void loadData() {
        ///设置默认无变化时候的颜色
        btn_report_submit.setBackgroundColor(getResources().getColor(R.color.gray));
        btn_report_submit.setClickable(false);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titlebar_title.setText("我要纠错");
        titlebar_title.setTextSize(20);

        //提交错误信息
        btn_report_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: detail "typo here" with the typo and title boxes checked and title
                // "Foo" yields "typo here  [有错别字][标题内容不符]<br/>Title: <b>Foo</b><br/>appversion:
                // …", followed by app, phone and sysversion lines.
                reportMessage = new StringBuffer();

                if (!et_error_info.getText().toString().trim().equals(""))
                    reportMessage.append(et_error_info.getText().toString().trim()).append("  ");
                if (cb_error_words.isChecked())
                    reportMessage.append("[有错别字]");
                if (cb_error_translation.isChecked())
                    reportMessage.append("[翻译有错]");
                if (cb_error_title.isChecked())
                    reportMessage.append("[标题内容不符]");
                if (cb_error_oldtext.isChecked())
                    reportMessage.append("[内容老旧重复]");
                if (cb_error_wordexp.isChecked())
                    reportMessage.append("[单词发音/解释]");
                if (cb_error_other.isChecked())
                    reportMessage.append("[其他]");

                reportMessage.append("<br/>Title: <b>").append(title).append("</b>");
                reportMessage.append("<br/>appversion: " + VersionManager.version_name
                        + "<br/>app: " + Constant.APPName
                        + "<br/>phone: " + android.os.Build.BRAND + android.os.Build.DEVICE
                        + "<br/>sysversion: " + android.os.Build.VERSION.RELEASE
                );

                // The message is built before validation; if verification fails, nothing is sent
                // and the field errors stay visible.
                if (verification()) {
                    LogUtil.e(TAG, reportMessage.toString());
                    String uid = AccountManager.Instace(mContext).userId;
                    String data = et_email.getText().toString().trim();
                    // The whole message is encoded with TextAttr.encode, while the email text goes
                    // unencoded and may be empty.
                    FeedBackRequest request = new FeedBackRequest(TextAttr.encode(reportMessage.toString()),
                            data, uid);
                    // The callbacks only post code 0 for success or 1 for error, so the toast and
                    // finish happen in handleMessage on the handler's thread.
                    ExeProtocol.exe(request, new ProtocolResponse() {
                        @Override
                        public void finish(BaseHttpResponse bhr) {
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void error() {
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        });

        //监听各个选项中的checked变化
        cb_error_words.setOnCheckedChangeListener(checkedChangedListener());
        // Each checkbox gets its own listener object, but every listener updates the same
        // checkedCount.
        cb_error_words.setOnCheckedChangeListener(checkedChangedListener());
        cb_error_translation.setOnCheckedChangeListener(checkedChangedListener());
        cb_error_title.setOnCheckedChangeListener(checkedChangedListener());
        cb_error_oldtext.setOnCheckedChangeListener(checkedChangedListener());
        cb_error_wordexp.setOnCheckedChangeListener(checkedChangedListener());
        cb_error_other.setOnCheckedChangeListener(checkedChangedListener());
        et_error_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same enable rule as the checkbox listener: submit looks active when
                // there is detail text or at least one box is checked.
                hasMessage = !et_error_info.getText().toString().trim().equals("");
                if (!hasMessage && checkedCount <= 0) {
                    btn_report_submit.setBackgroundColor(getResources().getColor(R.color.gray));
                    btn_report_submit.setClickable(false);
                } else {
                    btn_report_submit.setBackgroundColor(getResources().getColor(com.zaldenix.module.commonres.R.color.app_color));
                    btn_report_submit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //有错误需要上报时设置提交按钮颜色
    private CompoundButton.OnCheckedChangeListener checkedChangedListener() {
        // Example: checking two boxes makes checkedCount 2 and the button takes the app color;
        // unchecking both brings it back to 0, and with empty detail text the button turns gray
        // and stops being clickable.
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) checkedCount++;
                else checkedCount--;
                LogUtil.e(TAG, "选中个数:" + checkedCount);

                if (!hasMessage && checkedCount <= 0) {
                    btn_report_submit.setBackgroundColor(getResources().getColor(R.color.gray));
                    btn_report_submit.setClickable(false);
                } else {
                    btn_report_submit.setBackgroundColor(getResources().getColor(com.zaldenix.module.commonres.R.color.app_color));
                    btn_report_submit.setClickable(true);
                }
            }
        };
    }

    //提交错误信息返回通知
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 0 shows a success toast and closes the screen, 1 shows a network-error toast
            // and keeps the form, and 2 shows a submitting toast; returning true marks the message
            // as handled.
            switch (msg.what) {
                case 0:
                    CustomToast.showToast(LibInit.getContext(), R.string.feedback_submit_success);
                    finish();
                    break;
                case 1:
                    CustomToast.showToast(LibInit.getContext(), R.string.feedback_network_error);
                    break;
                case 2:
                    CustomToast.showToast(LibInit.getContext(), R.string.feedback_submitting);
                    break;
            }
            return true;
        }
    });

    /**
     * @param context 上下文
     * @param title   需要纠错的文章标题
     */
    public static void actionStart(Context context, String title) {
        // Uses an explicit target class; the "title" extra is read back in initVariable.
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, ErrorReportActivity.class);
        context.startActivity(intent);
    }

    /**
     * 提交前校验详情和邮箱
     */
    public boolean verification() {
        // Details are required even when categories are checked, so a box-only report is rejected
        // here. The email is optional but must pass RegularexPressionUtil.emailCheck when given.
        String email = et_email.getText().toString().trim();

        // Example: details of only spaces trim to length 0, so the field shows "请填写详情" and false
        // is returned before the email is checked.
        if (et_error_info.getText().toString().trim().length() == 0) {
            et_error_info.setError("请填写详情");
            return false;
        } else et_error_info.setError(null);

        // A non-empty email that fails the check sets its error and blocks the send; an empty
        // email clears any earlier error on that field.
        if (email.length() != 0) {
            if (!RegularexPressionUtil.emailCheck(email)) {
                et_email.setError(getString(R.string.feedback_effective_email));
                return false;
            }
        } else
            et_email.setError(null);

        return true;
    }
}
