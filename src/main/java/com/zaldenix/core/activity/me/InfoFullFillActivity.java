package com.zaldenix.core.activity.me;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.protocol.VOABaseJsonRequest;
import com.zaldenix.core.protocol.message.RequestUserDetailInfo;
import com.zaldenix.core.protocol.message.ResponseEditUserInfo;
import com.zaldenix.core.protocol.message.ResponseUserDetailInfo;
import com.zaldenix.core.util.MD5;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

/**
 * Fills in the user's profile: gender, birthday, place of residence, occupation, education and
 * school. Loads it with protocol 20002 and saves it with 20003.
 */
public class InfoFullFillActivity extends BasisActivity {

    protected LinearLayout body;
    private RadioGroup genderGroup;
    private RadioButton male, female;
    private EditText birthday, resideLocation, occupation, education, graduateschool;
    private Button save;
    protected String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = AccountManager.Instace(this).userId;
        body = SimpleScreen.page(this, "完善个人资料");
        genderGroup = new RadioGroup(this);
        genderGroup.setOrientation(RadioGroup.HORIZONTAL);
        male = new RadioButton(this);
        male.setText("男");
        male.setId(View.generateViewId());
        female = new RadioButton(this);
        female.setText("女");
        female.setId(View.generateViewId());
        genderGroup.addView(male);
        genderGroup.addView(female);
        SimpleScreen.add(body, SimpleScreen.text(this, "性别", 14));
        SimpleScreen.add(body, genderGroup);
        birthday = field("生日（如 1990-01-01）", InputType.TYPE_CLASS_DATETIME);
        resideLocation = field("所在地", InputType.TYPE_CLASS_TEXT);
        occupation = field("职业", InputType.TYPE_CLASS_TEXT);
        education = field("学历", InputType.TYPE_CLASS_TEXT);
        graduateschool = field("毕业学校", InputType.TYPE_CLASS_TEXT);
        save = SimpleScreen.add(body, SimpleScreen.button(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        }));
        loadInfo();
    }

    private EditText field(String hint, int inputType) {
        SimpleScreen.add(body, SimpleScreen.text(this, hint, 14));
        return SimpleScreen.add(body, SimpleScreen.edit(this, hint, inputType));
    }

    private void loadInfo() {
        if (uid == null) {
            return;
        }
        save.setEnabled(false);
        ExeProtocol.exe(new RequestUserDetailInfo(uid), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseUserDetailInfo info = (ResponseUserDetailInfo) bhr;
                if (!"211".equals(info.result)) {
                    loadFailed();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(info.gender)) {
                            male.setChecked(true);
                        } else if ("2".equals(info.gender)) {
                            female.setChecked(true);
                        }
                        birthday.setText(info.birthday);
                        resideLocation.setText(info.resideLocation);
                        occupation.setText(info.occupation);
                        education.setText(info.education);
                        graduateschool.setText(info.graduateschool);
                        save.setEnabled(true);
                    }
                });
            }

            @Override
            public void error() {
                loadFailed();
            }
        });
    }

    private void loadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(InfoFullFillActivity.this, "资料加载失败，请稍后重试");
            }
        });
    }

    private void saveInfo() {
        if (uid == null) {
            ToastUtil.showToast(this, "请先登录");
            return;
        }
        String gender = male.isChecked() ? "1" : female.isChecked() ? "2" : "";
        save.setEnabled(false);
        ExeProtocol.exe(new RequestEditUserInfo(uid, gender, text(birthday), text(resideLocation),
                text(occupation), text(education), text(graduateschool)), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ResponseEditUserInfo response = (ResponseEditUserInfo) bhr;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        save.setEnabled(true);
                        if ("221".equals(response.result)) {
                            ToastUtil.showToast(InfoFullFillActivity.this, "资料已保存");
                            onSaved();
                        } else {
                            ToastUtil.showToast(InfoFullFillActivity.this, response.message == null
                                    ? "保存失败" : response.message);
                        }
                    }
                });
            }

            @Override
            public void error() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        save.setEnabled(true);
                        ToastUtil.showToast(InfoFullFillActivity.this, "保存失败，请检查网络");
                    }
                });
            }
        });
    }

    /**
     * Called after the profile was saved.
     */
    protected void onSaved() {
        finish();
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Saves the profile fields of uid (protocol 20003; result "221" = saved).
     */
    public static class RequestEditUserInfo extends VOABaseJsonRequest {
        public static final String protocolCode = "20003";

        public RequestEditUserInfo(String uid, String gender, String birthday, String resideLocation,
                                   String occupation, String education, String graduateschool) {
            super(protocolCode);
            setRequestParameter("uid", uid);
            setRequestParameter("gender", gender);
            setRequestParameter("birthday", birthday);
            setRequestParameter("resideLocation", resideLocation);
            setRequestParameter("occupation", occupation);
            setRequestParameter("education", education);
            setRequestParameter("graduateschool", graduateschool);
            setRequestParameter("sign", MD5.getMD5ofStr(protocolCode + uid + "zaldenixV2"));
        }

        @Override
        public BaseHttpResponse createResponse() {
            return new ResponseEditUserInfo();
        }
    }
}
