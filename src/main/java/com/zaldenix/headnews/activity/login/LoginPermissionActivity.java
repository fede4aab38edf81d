/*
 * Asks for permission to read the phone number when the user confirms, then reads the device's
 * line-1 number and chooses a login route. The permission result writes the number under TEL and a
 * READ_PHONE_NUMBER flag (1 when granted, -1 when denied) to the PHONE preferences. jumpLogin then
 * opens LoginNumberEquipmentActivity if a usable number is stored, and otherwise posts a
 * LoginEventbus event. The screen finishes after either outcome.
 */
package com.zaldenix.headnews.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.zaldenix.core.event.LoginEventbus;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.application.HeadNewsApplication;

import org.greenrobot.eventbus.EventBus;

public class LoginPermissionActivity extends AppCompatActivity {

    /**
     * Holds TEL and READ_PHONE_NUMBER; it is written in onRequestPermissionsResult and read in
     * jumpLogin.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_permission);
        sp = getSharedPreferences("PHONE", MODE_PRIVATE);
        TextView confirm = findViewById(R.id.p_tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 0 is used for READ_PHONE_NUMBERS and code 1 for READ_PHONE_STATE,
                // and both codes are handled the same way in the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //O代表8.0，就是8.0以上的手机执行这行代码
                    ActivityCompat.requestPermissions(LoginPermissionActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_NUMBERS}, 0);
                } else {
                    //8.0以下执行下面的代码
                    ActivityCompat.requestPermissions(LoginPermissionActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1);

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 || requestCode == 1) {
            // 请求被取消时结果数组为空，按拒绝处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager systemService = (TelephonyManager) HeadNewsApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                String line1Number = systemService.getLine1Number();
                // commit writes synchronously, so the jumpLogin call on the next line already sees
                // the new TEL.
                sp.edit().putString("TEL", line1Number).putInt("READ_PHONE_NUMBER", 1).commit();
                jumpLogin(this);
            }else {
                // On denial, TEL is left untouched, so jumpLogin may still use a number stored by
                // an earlier grant.
                sp.edit().putInt("READ_PHONE_NUMBER", -1).commit();
                jumpLogin(this);
            }
            finish();
        }
    }

    public void jumpLogin(Activity activity) {
        String tel = sp.getString("TEL", null);
        // Numbers longer than 14 characters fall back to the event, since 14 is the length of
        // "+86" plus 11 digits that LoginNumberEquipmentActivity expects.
        if (tel == null || tel.isEmpty() || tel.length() > 14) {
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            // 直接跳转界面
            LoginNumberEquipmentActivity.startActivity(activity,tel);
        }
    }
}
