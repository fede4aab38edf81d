/*
 * Hosts a study-data screen whose rows open other activities, most of them only after a login
 * check, and runs a one-tap phone login when that check fails. onCreate applies a theme from the
 * night setting and the saved skin color before any view exists. onResume recreates the activity
 * when either has changed, using the static isNight as the record shared by all instances. Each
 * gated row calls clickLogin, which either posts a LoginEventbus or starts SecVerify's verify. A
 * completed verify sends the operator token to registerByMob through Retrofit, and
 * goResultActivity then turns on auto login, opens RegistSubmitActivity with a generated user name
 * and password, or asks for password login.
 */
package com.zaldenix.headnews.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.discover.activity.WordCollectionActivity;
import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.core.event.VIpChangeEvent;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.headnews.activity.CalendarActivity;
import com.zaldenix.headnews.activity.CommentCircleActivity;
import com.zaldenix.headnews.activity.MyDynamicActivity;
import com.zaldenix.headnews.activity.RankActivity;
import com.zaldenix.headnews.activity.ReadStatisticsActivity;
import com.zaldenix.headnews.activity.RecentlyActivity;
import com.zaldenix.headnews.activity.WriterDisplayActivity;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.model.RegisterMobResponse;
import com.zaldenix.headnews.network.HeadNewsRequestFactory;
import com.zaldenix.headnews.widget.CommonProgressDialog;
import com.zaldenix.headnews.widget.LoginResult;
import com.zaldenix.lib.R;
import com.zaldenix.module.dl.DLActivity;
import com.zaldenix.module.favor.ui.BasicFavorActivity;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;
import personal.iyuba.personalhomelibrary.ui.studySummary.SummaryActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学习数据 fragment
 */
public class MySubFragment extends Fragment {

    /**
     * Set in onAttach, so it is non-null by the time onCreate uses it to set the theme before
     * super.onCreate. initTitlebar casts it to Activity, so the host context must be an Activity.
     */
    private Context mContext;
    private ImageButton back_btn;
    private TextView titleTv;
    private View root;
    /**
     * Static, so every instance shares it. It records whether the night theme was applied at the
     * last onCreate, and onResume compares it with the current setting to decide whether to
     * recreate the activity.
     */
    private static boolean isNight;

    /**
     * Filled by initView. rr_download gets its click listener later in onCreateView, so initView
     * must run first.
     */
    RelativeLayout rr_download, rr_clock, reSpeak, rrSummary;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set on the context before super.onCreate so that views inflated afterwards
        // pick it up. A saved skin color outside the four cases sets no theme and leaves isNight
        // unchanged.
        if (!SettingConfig.Instance().isNight()) {// 若非夜间模式
            Log.e("主题色", ConfigManager.Instance().loadString("skinColor"));
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "red":
                    mContext.setTheme(R.style.ThemeRed);
                    isNight = false;
                    break;
                case "blue":
                    mContext.setTheme(R.style.ThemeDefault);
                    isNight = false;
                    break;
                case "black":
                    mContext.setTheme(R.style.ThemeBlack);
                    isNight = false;
                    break;
                case "green":
                    mContext.setTheme(R.style.ThemeGreen);
                    isNight = false;
                    break;
            }
        } else {
            mContext.setTheme(R.style.ThemeNight);
            isNight = true;
        }
        super.onCreate(savedInstanceState);
        Log.e("myspace", "onCreate---");
    }

    /**
     * Looks up each row in the inflated layout and binds it to its navigation method. Every lookup
     * assumes the id exists in my_subspace, because a null view would throw on setOnClickListener.
     */
    private void initView(View view) {
        rr_download = view.findViewById(com.zaldenix.headnews.R.id.rr_download);
        rr_clock = view.findViewById(com.zaldenix.headnews.R.id.rr_clock);
        reSpeak = view.findViewById(com.zaldenix.headnews.R.id.re_speak);
        rrSummary = view.findViewById(com.zaldenix.headnews.R.id.rr_summary);
        reSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSpeakCircle();
            }
        });
        rr_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClockReport();
            }
        });
        LinearLayout myspace_hasread = view
                .findViewById(com.zaldenix.headnews.R.id.myspace_hasread);
        myspace_hasread.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goHasread();
            }
        });
        LinearLayout myspace_readstatistics = view
                .findViewById(com.zaldenix.headnews.R.id.myspace_readstatistics);
        myspace_readstatistics.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goStatistics();
            }
        });
        RelativeLayout myspace_rank = view.findViewById(com.zaldenix.headnews.R.id.myspace_rank);
        myspace_rank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goRank();
            }
        });
        RelativeLayout myspace_me = view.findViewById(com.zaldenix.headnews.R.id.myspace_me);
        myspace_me.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goMe();
            }
        });
        LinearLayout myspace_wordcollection = view
                .findViewById(com.zaldenix.headnews.R.id.myspace_wordcollection);
        myspace_wordcollection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goWordcollection();
            }
        });
        LinearLayout myspace_favor = view
                .findViewById(com.zaldenix.headnews.R.id.myspace_favor);
        myspace_favor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goFavor();
            }
        });
        RelativeLayout myspace_writercircle = view
                .findViewById(com.zaldenix.headnews.R.id.rl_myspace_trans_circle);
        myspace_writercircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goWriterCircle();
            }
        });
        RelativeLayout rl_myspace_circle = view
                .findViewById(com.zaldenix.headnews.R.id.myspace_circle);
        rl_myspace_circle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goCircle();
            }
        });
        // This finds the same rr_summary view that rrSummary holds, so this one listener is what
        // opens the summary.
        RelativeLayout setting = view
                .findViewById(com.zaldenix.headnews.R.id.rr_summary);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSummary();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the XML root are not applied at
        // inflation. root must be set here before initTitlebar, which searches it.
        root = inflater.inflate(com.zaldenix.headnews.R.layout.my_subspace, null);
        initView(root);
        // Registers the host activity with the application's activity list each time the view is
        // created.
        CrashApplication.getInstance().addActivity(getActivity());
        initTitlebar();
        // Applies the saved language before the view is returned. onConfigurationChanged applies
        // it again later.
        setLanguage();
        // Set here only after initView has assigned rr_download. Download is one of the rows that
        // opens without any login check.
        rr_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DLActivity.buildIntent(getContext()));
            }
        });
        return root;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale after every configuration change delivered to the fragment.
        setLanguage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initTitlebar() {
        titleTv = root.findViewById(com.zaldenix.headnews.R.id.titlebar_title);
        titleTv.setText(com.zaldenix.headnews.R.string.study_data_circle);
        back_btn = root.findViewById(com.zaldenix.headnews.R.id.iv_title_back);
        // Finishes the whole host activity, not just this fragment. The cast fails if the fragment
        // is attached to a context that is not an Activity.
        back_btn.setOnClickListener(view -> ((Activity) mContext).finish());
    }

    void toSpeakCircle() {
        // These two rows treat user id "0" as logged out, while the other gated rows ask
        // AccountManager.checkUserLogin instead.
        if ("0".equals(ConfigManager.Instance().getUserId())) {
            clickLogin();
            return;
        }
        startActivity(new Intent(mContext, MySpeechActivity.class));
    }

    void toClockReport() {
        if ("0".equals(ConfigManager.Instance().getUserId())) {
            clickLogin();
            return;
        }
        startActivity(new Intent(mContext, CalendarActivity.class));
    }


    /**
     * A failed check goes through clickLogin rather than opening the page. The same pattern
     * repeats in the rows below.
     */
    void goHasread() {
        if (!AccountManager.Instace(mContext).checkUserLogin()) {
            clickLogin();
            return;
        }
        Intent intent = new Intent(mContext, RecentlyActivity.class);
        startActivity(intent);
    }

    void goStatistics() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            startActivity(new Intent(mContext, ReadStatisticsActivity.class));
        } else {
            clickLogin();
        }
    }

    void goRank() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            Intent intent = new Intent(mContext, RankActivity.class);
            startActivity(intent);
        } else {
            clickLogin();
        }
    }

    void goMe() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            Intent intent = new Intent(mContext, MyDynamicActivity.class);
            startActivity(intent);
        } else {
            clickLogin();
        }
    }

    void goWordcollection() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            Intent intent = new Intent(mContext, WordCollectionActivity.class);
            startActivity(intent);
        } else {
            clickLogin();
        }
    }

    void goFavor() {
        if (AccountManager.Instace(mContext).checkUserLogin()) {
            startActivity(BasicFavorActivity.buildIntent(getContext()));
        } else {
            clickLogin();
        }
    }

    /**
     * Opens without any login check, as goCircle and the download row also do.
     */
    void goWriterCircle() {
        startActivity(new Intent(mContext, WriterDisplayActivity.class));
    }

    void goCircle() {
        startActivity(new Intent(mContext, CommentCircleActivity.class));
    }

    void toSummary() {
        // Opens the summary only when the user is logged in and Isfrist() is false; if either
        // fails, clickLogin runs instead. The three mode labels, the tag "headline" and start
        // index 0 are passed to SummaryActivity.
        if (AccountManager.Instace(mContext).checkUserLogin() && !AccountManager.Instace(mContext).Isfrist()) {
            String[] modeStr = new String[]{"听力", "口语","阅读"};
            startActivity(SummaryActivity.getIntent(mContext,"headline",modeStr,0));
        } else {
            clickLogin();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //夜间主题或主题色有切换时，刷新页面
        if (SettingConfig.Instance().isNight() != isNight) {
            // Recreating reruns onCreate, which applies the new theme. isNight is updated here as
            // well so the comparison does not fire again before onCreate runs. If night mode and
            // skin color both changed, only this branch runs and isColorChange stays true, so the
            // next onResume recreates once more and then clears the flag.
            getActivity().recreate();
            isNight = SettingConfig.Instance().isNight();
        } else if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            getActivity().recreate();
            // Clearing the flag after one recreate means each color change triggers a single
            // refresh.
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("myspace", "ondestroyview");
    }

    /**
     * 配置语言
     */
    private void setLanguage() {
        // A saved value of 1 gives simplified Chinese, 2 gives English, and 0 or any other value
        // gives the device default. updateConfiguration changes the fragment's Resources in place,
        // so strings loaded afterwards use the chosen locale.
        int languageType = ConfigManager.Instance().loadInt("applanguage");
        Resources resources = getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
        switch (languageType) {
            case 0:
            default:
                config.locale = Locale.getDefault();
                break;
            case 1:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                config.locale = Locale.ENGLISH;
                break;
        }
        resources.updateConfiguration(config, dm);
    }



    /**
     * 进入登录步骤
     */
    void clickLogin() {
        // A dialog left from an earlier attempt is dismissed first, since tokenToPhone's null-data
        // path also calls back into here.
        CommonProgressDialog.dismissProgressDialog();

        boolean isSupport = SecVerify.isVerifySupport();//判断当前环境是否支持一键登录。
        Log.e(TAG, "SecVerify.isVerifySupport()  " + isSupport);
        // If one-tap login is unsupported or pre-verify has not finished, login falls back to
        // posting LoginEventbus for its subscribers. The mContext check skips that post when the
        // fragment has no context.
        if (!isSupport || !Constant.isPreVerifyDone) {
            if (mContext != null) {
                EventBus.getDefault().post(new LoginEventbus());
            }
            return;
        }
        verify();
    }

    /**
     * Static, so it is set when the class loads and clickLogin can use it even though it is
     * declared below.
     */
    private static final String TAG = MySubFragment.class.getSimpleName();

    /**
     * 一键登录
     */
    private void verify() {
        Log.e(TAG, "Verify called");
        // Stays up until a SecVerify outcome callback or the page-close listener dismisses it.
        CommonProgressDialog.showProgressDialog(mContext);
        // Registers the auth page listeners before verify starts. Only the close listener does
        // more than log: it dismisses the progress dialog.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback resultCallback) {
                resultCallback.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {

                    }
                });
                resultCallback.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                resultCallback.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                resultCallback.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                resultCallback.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                resultCallback.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                resultCallback.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean b) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + b);
                    }
                });
                resultCallback.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                        CommonProgressDialog.dismissProgressDialog();
                    }
                });
            }
        });

        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onOtherLogin called");
                EventBus.getDefault().post(new LoginEventbus());
            }

            @Override
            public void onUserCanceled() {
                // Cancel closes the auth page and posts nothing, so no fallback login is started.
                CommonProgressDialog.dismissProgressDialog();
                SecVerify.finishOAuthPage();
                Log.e(TAG, "onUserCanceled called");
            }

            @Override
            public void onComplete(VerifyResult data) {
                // The dialog is dismissed here and shown again by tokenToPhone for its network
                // call.
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onComplete called");
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                CommonProgressDialog.dismissProgressDialog();
                Log.e(TAG, "onFailure called");
                // The failure is shown to the user and the password login opens instead.
                showExceptionMsg(e);
                EventBus.getDefault().post(new LoginEventbus());
            }
        });

    }


    private void tokenToPhone(VerifyResult data) {
        // A null result restarts the flow through clickLogin, which can call verify again.
        if (data == null) {
            CommonProgressDialog.dismissProgressDialog();
            Log.e(TAG, "tokenToPhone data is null.");
            clickLogin();
            return;
        }

        Log.e(TAG, "data.getOperator()  " + data.getOperator());

        CommonProgressDialog.showProgressDialog(mContext);
        final Map<String, String> map = new HashMap<>();
        map.put("protocol", "10010");
        try {
            // The token is URL-encoded as UTF-8. Every Java platform must support UTF-8, so the
            // raw-token fallback in the catch is not reached in practice.
            map.put("token", URLEncoder.encode(data.getToken(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            map.put("token", data.getToken());
        }
        map.put("opToken", data.getOpToken());
        map.put("operator", data.getOperator());

        //这个是手机号登录获取用户信息的 appid和appkey
        map.put("appId", "YOUR_APP_ID");
        map.put("appkey", "YOUR_APP_KEY");
        // The call runs asynchronously and its callbacks fire after this method returns. Every
        // callback path ends in goResultActivity, which dismisses the progress dialog shown above.
        final Call<RegisterMobResponse> call = HeadNewsRequestFactory.getAuthorApi().registerByMob(map);
        call.enqueue(new Callback<RegisterMobResponse>() {
            @Override
            public void onResponse(Call<RegisterMobResponse> call, Response<RegisterMobResponse> response) {
                if (response != null && response.body() != null) {
                    RegisterMobResponse result = response.body();
                    Log.e(TAG, "registerByMob onResponse result " + result.isLogin);
                    // isLogin equal to 1 takes the logged-in path. goResultActivity receives a
                    // LoginResult whose phone was never set, which it treats as plain auto login
                    // when getPhone() is empty. That call happens before the account is refreshed
                    // from userinfo, and VIpChangeEvent is posted last.
                    if (1 == result.isLogin) {
                        LoginResult loginRes = new LoginResult();
                        goResultActivity(loginRes);
                        Toast.makeText(HeadNewsApplication.getContext(), "您已经登录成功，可以进行学习了。", Toast.LENGTH_SHORT).show();
                        if (result.userinfo != null) {
                            AccountManager.Instace(mContext).Refresh(result.userinfo);
                            ConfigManager.Instance().putString("recentUserName", result.userinfo.username);
                            // No password is known for this login, so the stored recent password
                            // is set empty.
                            ConfigManager.Instance().putString("recentUserPwd", "");
                        } else {
                            Log.e(TAG, "registerByMob onNext response.userinfo is null.");
                        }
                        EventBus.getDefault().post(new VIpChangeEvent());
                    } else {
                        // Any other isLogin value hands the returned phone to goResultActivity,
                        // which starts registration. Without res it falls back to password login.
                        if (result.res != null) {
                            RegisterMobResponse.MobBean loginRes = result.res;
                            LoginResult loginresult = new LoginResult();
                            loginresult.setPhone(loginRes.phone);
                            goResultActivity(loginresult);
                        } else {
                            Log.e(TAG, "registerByMob onNext response.res is null.");
                            goResultActivity(null);
                        }
                    }
                } else {
                    Log.e(TAG, "registerByMob onResponse is null. ");
                    goResultActivity(null);
                }
            }

            @Override
            public void onFailure(Call<RegisterMobResponse> call, Throwable t) {
                if (t != null) {
                    Log.e(TAG, "ChangeUserName onFailure " + t.getMessage());
                }
                // A network failure ends the same way as a null body: goResultActivity(null) shows
                // the password-login toast and posts LoginEventbus.
                goResultActivity(null);
            }
        });
    }

    //异常抛出
    public void showExceptionMsg(VerifyException e) {
        // Closes the auth page and dismisses the dialog before building the toast text.
        SecVerify.finishOAuthPage();//关闭授权页面
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();
        Throwable innerTh = e.getCause();
        String tmpMsg = null;
        if (innerTh != null) {
            tmpMsg = innerTh.getMessage();
        }
        // Joins the code and the message on separate lines, and adds the cause's message as a
        // third line only when it is non-empty.
        String errMsg = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(tmpMsg)) {
            errMsg += "\n详细信息: " + tmpMsg;
        }
        // In dev mode the full errMsg is shown. Otherwise the SDK message is kept only for the
        // no-SIM, unsupported-operator and cellular-disabled codes; every other code shows the
        // generic unstable-network text.
        if (Constant.devMode) {
            msg = errMsg;
        } else if (code != VerifyErr.C_NO_SIM.getCode() && code != VerifyErr.C_UNSUPPORTED_OPERATOR.getCode() && code != VerifyErr.C_CELLULAR_DISABLED.getCode()) {
            msg = "当前网络不稳定";
        }
        Toast.makeText(HeadNewsApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存一键登录的信息
     */
    public void goResultActivity(LoginResult loginResult) {
        // Handles three outcomes. Null asks for password login. A non-empty phone starts
        // registration through RegistSubmitActivity. A LoginResult with an empty phone only turns
        // on auto login.
        if (loginResult == null) {
            //提示使用用户名密码登录。
            Log.e(TAG, "goResultActivity LoginResult is null. ");
            Toast.makeText(HeadNewsApplication.getContext(), "请使用用户名密码登录。", Toast.LENGTH_SHORT).show();

            EventBus.getDefault().post(new LoginEventbus());
        } else if (!TextUtils.isEmpty(loginResult.getPhone())) {
            SettingConfig.Instance().setAutoLogin(true);

            //填充用户名密码。
            StringBuilder time = new StringBuilder();
            time.append(System.currentTimeMillis());
            String timeStr = time.toString();
            // Builds the generated user name as "zaldenix" + last 4 digits of the current millis +
            // last 4 characters of the phone. For example, millis 1700000012345 and phone
            // 13800001234 give "zaldenix23451234". The phone must have at least 4 characters or
            // substring throws.
            String user = "zaldenix" + timeStr.substring(timeStr.length() - 4) + loginResult.getPhone().substring(loginResult.getPhone().length() - 4);
            // The generated name and six-digit password are saved as the recent credentials before
            // RegistSubmitActivity opens. They are also passed to it as extras, along with
            // RegisterMob set to 1.
            String pwd = randomDigits(6);

            Log.e(TAG, "goResultActivity.user  " + user);
            ConfigManager.Instance().putString("recentUserName", user);
            ConfigManager.Instance().putString("recentUserPwd", pwd);
            Intent submitIntent = new Intent(mContext, RegistSubmitActivity.class);
            submitIntent.putExtra(RegistSubmitActivity.PhoneNum, loginResult.getPhone());
            submitIntent.putExtra(RegistSubmitActivity.UserName, user);
            submitIntent.putExtra(RegistSubmitActivity.PassWord, pwd);
            submitIntent.putExtra(RegistSubmitActivity.RegisterMob, 1);
            mContext.startActivity(submitIntent);
        } else {
            SettingConfig.Instance().setAutoLogin(true);
            Log.e(TAG, "goResultActivity LoginResult is ok. ");
        }

        // Runs after every branch, so the auth page and any progress dialog are closed whichever
        // outcome was taken.
        SecVerify.finishOAuthPage();//关闭授权页面
        CommonProgressDialog.dismissProgressDialog();
    }

    private static String randomDigits(int length) {
        // Each digit is drawn independently from 0 to 9 with SecureRandom. The result is kept as a
        // string so leading zeros survive; for length 6 a value such as 047193 is possible.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
