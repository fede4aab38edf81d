/*
 * Shows today's study time from the passed StudyTimeBeanNew and sends one clock-in request for the
 * configured user. The button is disabled while the request runs and re-enabled on every failure
 * path, so only a success closes the screen. Network callbacks post their work to the UI thread
 * before touching any view.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.util.ToastUtil;
import com.zaldenix.headnews.model.StudyTimeBeanNew;
import com.zaldenix.headnews.protocol.SignInRecordRequest;
import com.zaldenix.headnews.protocol.SignInRecordResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

import java.util.Locale;

/**
 * Daily clock-in: shows today's study time (extra "StudyTimeBean") and clocks in for credits.
 */
public class SignActivity extends FragmentActivity {

    private Button signButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the screen shows 0 minutes.
        StudyTimeBeanNew bean = (StudyTimeBeanNew) getIntent().getSerializableExtra("StudyTimeBean");
        int seconds = bean == null ? 0 : Integer.parseInt(bean.getTotalTime());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView time = new TextView(this);
        time.setTextSize(20);
        time.setGravity(Gravity.CENTER);
        // Integer division truncates: 150 seconds shows as 2 minutes and 59 seconds as 0.
        time.setText(String.format(Locale.CHINA, "今日已学习 %d 分钟", seconds / 60));
        root.addView(time);
        signButton = new Button(this);
        signButton.setText("打卡");
        root.addView(signButton);
        setContentView(root);

        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        // Disabled first so repeated taps cannot send a second request while one is in flight.
        signButton.setEnabled(false);
        try {
            ExeProtocol.exe(new SignInRecordRequest(ConfigManager.Instance().getUserId()), new ProtocolResponse() {
                @Override
                public void finish(BaseHttpResponse bhr) {
                    final SignInRecordResponse response = (SignInRecordResponse) bhr;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The literal comes first so a null result counts as a failure instead
                            // of throwing; every non-"200" result is reported as already clocked
                            // in.
                            if ("200".equals(response.result)) {
                                ToastUtil.showToast(SignActivity.this, "打卡成功，获得" + response.addCredit + "积分，共" + response.totalCredit + "积分");
                                // The activity closes only after a successful clock-in.
                                SignActivity.this.finish();
                            } else {
                                signButton.setEnabled(true);
                                ToastUtil.showToast(SignActivity.this, "今日已打卡");
                            }
                        }
                    });
                }

                @Override
                public void error() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            signButton.setEnabled(true);
                            ToastUtil.showToast(SignActivity.this, "网络错误，请稍后再试");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // If exe throws before any callback runs, the button would otherwise stay disabled.
            signButton.setEnabled(true);
        }
    }
}
