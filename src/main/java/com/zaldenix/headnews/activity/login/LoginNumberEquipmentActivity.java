/*
 * Shows a masked phone number and lets the user log in with it after ticking an agreement box,
 * with a switch to password login. The number arrives as the PHONE extra set by startActivity and
 * is read once in onCreate, while MyOaidHelper supplies an OAID through a callback. Tapping login
 * strips any +86 prefix and asks the presenter to check registration with that number and the
 * OAID. The answer arrives in checkRegister: an unregistered number goes to RegistSubmitActivity
 * with a generated user name and password, while a registered one refreshes AccountManager and
 * requests user data, which getUserInfo stores before closing the screen.
 */
package com.zaldenix.headnews.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.LoginLibActivity;
import com.zaldenix.core.activity.RegistSubmitActivity;
import com.zaldenix.core.entity.LoginResponse;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;
import com.zaldenix.headnews.databinding.ActivityLoginNumberEquipmentBinding;
import com.zaldenix.headnews.mvp.BaseActivity;
import com.zaldenix.headnews.mvp.model.bean.UserBean10009;
import com.zaldenix.headnews.mvp.presenter.LoginNumberEquipmentPresenter;
import com.zaldenix.headnews.mvp.view.LoginNumberEquipmentContract;
import com.zaldenix.headnews.utils.MyOaidHelper;
import com.zaldenix.imooclib.ui.web.Web;
import com.zaldenix.module.toolbox.MD5;

import java.security.SecureRandom;

import timber.log.Timber;

public class LoginNumberEquipmentActivity extends BaseActivity<LoginNumberEquipmentContract.LoginNumberEquipmentView,
        LoginNumberEquipmentContract.LoginNumberEquipmentPresenter> implements LoginNumberEquipmentContract.LoginNumberEquipmentView {

    /**
     * Assigned in initLayout and null until then; every view access below goes through it.
     */
    private ActivityLoginNumberEquipmentBinding binding;
    /**
     * Expected as either "+86" plus 11 digits or a bare 11-digit number, because the masking and
     * prefix stripping below depend on those lengths.
     */
    private String phone;
    /**
     * Stays null until the MyOaidHelper callback fires, and is passed to checkRegister as it is at
     * click time.
     */
    private String oaid;

    /**
     * 启动本界面(外界使用)
     */
    public static void startActivity(final Context context,
                                     String phoneNum) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the
        // application.
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LoginNumberEquipmentActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putString("PHONE", phoneNum);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * 获取外界传入值
     */
    private void getBundle() {
        // With no extras, phone stays null.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("PHONE");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initOperation and the masking below, since both read phone.
        getBundle();
        initOperation();
        new MyOaidHelper(new MyOaidHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String id) {
                oaid = id;
            }
        }).getDeviceIds(this);

        // The number is masked to its first three and last four digits, for example
        // "+8613812345678" becomes "138****5678" and "13812345678" also becomes "138****5678"; a
        // shorter string makes substring throw.
        if (phone.startsWith("+86")) {
            binding.lneTvPhone.setText(String.format("%s****%s", phone.substring(3, 6), phone.substring(10, 14)));
        } else {
            binding.lneTvPhone.setText(String.format("%s****%s", phone.substring(0, 3), phone.substring(7, 11)));
        }
    }

    @Override
    public View initLayout() {
        binding = ActivityLoginNumberEquipmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginNumberEquipmentContract.LoginNumberEquipmentPresenter initPresenter() {
        return new LoginNumberEquipmentPresenter();
    }

    private void initOperation() {
        // The same literal is repeated in the indexOf calls below, so the two must be changed
        // together.
        SpannableString spannableString = new SpannableString("登录即代表同意服务协议和隐私政策");

        // Draws the link in colorPrimary with an underline instead of the default link style.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(
                        LoginNumberEquipmentActivity.this,
                        "http://speech.example:9001/api/protocoluse666.jsp?company=1&apptype=EnglishDaily",
                        "用户协议"));
            }
        };
        ClickableSpan clickableSpanYsbh = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(
                        LoginNumberEquipmentActivity.this,
                        "http://speech.example:9001/api/protocolpri.jsp?company=1&apptype=EnglishDaily",
                        "隐私政策"));
            }
        };

        //添加超链接，且能够响应点击事件
        spannableString.setSpan(
                clickableSpan,
                "登录即代表同意服务协议和隐私政策".indexOf("服务协议"),
                "登录即代表同意服务协议和隐私政策".indexOf("服务协议") + "服务协议".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // Offsets come from indexOf on the same literal: "服务协议" spans 7 to 11 and "隐私政策" spans 12
        // to 16. If a keyword is missing, indexOf gives -1 and setSpan throws.
        spannableString.setSpan(
                clickableSpanYsbh,
                "登录即代表同意服务协议和隐私政策".indexOf("隐私政策"),
                "登录即代表同意服务协议和隐私政策".indexOf("隐私政策") + "隐私政策".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // Without a LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        binding.lneTvPri.setMovementMethod(new LinkMovementMethod());
        binding.lneTvPri.setText(spannableString);

        //登陆
        binding.lneLlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is blocked until the agreement box is checked, which lneLlPri toggles
                // below.
                if (!binding.lneRbPri.isChecked()) {
                    toast("请勾选协议");
                    return;
                }

                String newPhone;
                // Only the digits after "+86" are sent to the server; any other format is sent
                // unchanged.
                if (phone.startsWith("+86")) {
                    newPhone = phone.substring(3);
                } else {
                    newPhone = phone;
                }

                // The matching result is handled by checkRegister(UserBean10009) below.
                presenter.checkRegister(10009, "android", "json", newPhone, oaid);
            }
        });

        //协议选择
        binding.lneLlPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.lneRbPri.isChecked()) {
                    binding.lneRbPri.setChecked(false);
                } else {
                    binding.lneRbPri.setChecked(true);
                }
            }
        });

        //密码登录
        binding.lneButPswlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HeadNewsApplication.getInstance(), LoginLibActivity.class);
                intent.putExtra("noSecVerify", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LoginNumberEquipmentActivity.this.startActivity(intent);
                LoginNumberEquipmentActivity.this.finish();
            }
        });
    }

    @Override
    public void toast(String message) {
        Toast.makeText(HeadNewsApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void checkRegister(UserBean10009 userBean) {
        // The "+86" prefix is stripped the same way as at login, so the registration screen gets
        // the bare number.
        if (userBean.getResult().equals("102")) {
            //未进行注册
            String newPhone;
            if (phone.startsWith("+86")) {
                newPhone = phone.substring(3);
            } else {
                newPhone = phone;
            }

            Intent intent = new Intent(HeadNewsApplication.getInstance(), RegistSubmitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(RegistSubmitActivity.PhoneNum, newPhone);
            double temp = Math.random();
            // (int)(1000 + temp * 9000) falls in 1000 to 9999 because temp is in [0, 1). For
            // example, temp 0.5 and phone 13812345678 give "member55005678".
            intent.putExtra(RegistSubmitActivity.UserName, "member" + (int) (1000 + temp * 9000) + newPhone.substring(newPhone.length() - 4));
            // Zero-padded six-digit password; for example, nextInt returning 42 gives "000042".
            intent.putExtra(RegistSubmitActivity.PassWord, String.format("%06d", new SecureRandom().nextInt(1000000)));
            intent.putExtra(RegistSubmitActivity.RegisterMob, 1);
            startActivity(intent);
            finish();
        } else {
            //已注册
            LoginResponse data = new LoginResponse();
            data.uid = userBean.getUid();
            data.expireTime = userBean.getExpireTime();
            data.money = userBean.getMoney();
            // Amount and VIP status arrive as strings, and a non-numeric value makes parseInt
            // throw NumberFormatException.
            data.amount = Integer.parseInt(userBean.getAmount());
            data.mobile = userBean.getMobile();
            data.vipStatus = Integer.parseInt(userBean.getVipStatus());
            data.imageSrc = userBean.getImgSrc();
            data.username = userBean.getUsername();
            AccountManager.Instace(HeadNewsApplication.getInstance()).Refresh(data);

            ConfigManager.Instance().putString("recentUserName", data.username);
            // The stored password is cleared because this login path uses no password.
            ConfigManager.Instance().putString("recentUserPwd", "");

            // The signature is the MD5 of "20001", the uid and a fixed suffix, and "20001" is also
            // passed as a parameter in the next call. The uid is sent twice.
            String sign = MD5.getMD5ofStr("20001" + userBean.getUid() + "YOUR_SIGN_SALT");
            presenter.getUserInfo("android", "json", "YOUR_APP_ID", "20001", userBean.getUid() + "", userBean.getUid() + "", sign);
        }
    }

    @Override
    public void getUserInfo(final UserBean10009 userBean, String uid) {
        Timber.d("获取用户数据成功");
        LoginResponse data = new LoginResponse();
        // The uid comes from the parameter string, not the bean, and must be numeric.
        data.uid = Integer.parseInt(uid);
        data.expireTime = userBean.getExpireTime();
        data.money = userBean.getMoney();
        // This response uses different fields than checkRegister: the amount comes from getIyubi
        // and the image from getMiddle_url.
        data.amount = Integer.parseInt(userBean.getIyubi());
        data.mobile = userBean.getMobile();
        data.vipStatus = Integer.parseInt(userBean.getVipStatus());
        data.imageSrc = userBean.getMiddle_url();
        data.username = userBean.getUsername();
        AccountManager.Instace(HeadNewsApplication.getInstance()).Refresh(data);

        ConfigManager.Instance().putString("recentUserName", data.username);
        ConfigManager.Instance().putString("recentUserPwd", "");
        // The screen is closed only after the account and recent-user settings are written.
        finish();
    }
}
