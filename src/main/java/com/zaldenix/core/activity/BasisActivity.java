/*
 * Applies the same night or skin theme choice as BaseActivity and sends volume keys to the music
 * stream. In night mode it also darkens the screen with a translucent full-screen view added
 * through WindowManager when the activity resumes. All such views sit in one static list shared
 * across activities and are matched to their owner by context. An activity's view is removed when
 * it resumes in day mode, finishes or is destroyed.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.lib.R;

import java.util.ArrayList;

/**
 * 所有活动基类
 */
public class BasisActivity extends FragmentActivity {
    /**
     * Fetched in onCreate; night and remove both rely on it being set.
     */
    private WindowManager mWindowManager;
    /**
     * 夜晚模式视图
     */
    private static ArrayList<View> myView;
    /**
     * 夜晚模式视图是否已添加
     */
    private boolean isAdd;
    /**
     * 是否处于夜晚模式
     */
    private static boolean isNight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (SettingConfig.Instance().isNight()) {//判断当前是否开启夜晚模式
            setTheme(R.style.ThemeNight);//开启夜晚模式样式
            isNight = true;
        } else {
            String skinColor = ConfigManager.Instance().loadString(
                    "skinColor");//加载主题方案
            switch (skinColor) {
                case "blue":
                    setTheme(R.style.ThemeDefault);// 设置默认主题
                    isNight = false;
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(R.style.ThemeBlack);// 设置黑色主题
                    isNight = false;
                    break;
                case "green":
                    setTheme(R.style.ThemeGreen);// 设置绿色主题
                    isNight = false;
                    break;
                case "red":
                    setTheme(R.style.ThemeRed);// 设置红色主题
                    isNight = false;
                    break;

            }
        }
        super.onCreate(savedInstanceState);
        // While this activity is in front, the volume keys change media volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (mWindowManager == null) {// 根据系统服务加载窗口
            mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        // Created once and then reused by every later activity.
        if (myView == null) {
            myView = new ArrayList<View>();// 创建夜晚模式视图列表
        }
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // 根据当前模式开关窗口
        super.onResume();
        // isAdd is per instance, so each activity adds at most one overlay until it is removed.
        // When night mode is off, every resume tries to remove this activity's own overlay.
        if (SettingConfig.Instance().isNight() && !isAdd) {
            night();
        } else if (!SettingConfig.Instance().isNight()) {
            day();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.remove();// 活动销毁时移除本活动的视图
    }

    @Override
    public void finish() {
        super.finish();
        this.remove();// 当Activity结束时，则移除视图
    }

    /**
     * 视图加载
     * 当处于夜晚模式时调用
     */
    public void night() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽填充
        int height = ViewGroup.LayoutParams.MATCH_PARENT;//设置高填充
        // The two flags let touches and key input pass through the overlay to the activity, and
        // TRANSLUCENT lets the alpha blend with the content below.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(width, height,//创建新窗口
                WindowManager.LayoutParams.TYPE_APPLICATION,//应用程序类型
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//不获取焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,//不接收触摸事件
                PixelFormat.TRANSLUCENT);//透明
        // With bottom gravity, y shifts the view up by 10 pixels from the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.y = 10;

        int alpha = 128;//透明度
        // 128 << 24 gives 0x80000000, which is alpha 128 (about half) with zero RGB, so the view
        // is half-transparent black.
        int color = alpha << 24;//由透明度产生的半透明黑色

        View view = new View(this);//创建视图
        view.setBackgroundColor(color);//设置颜色
        // A failed addView is swallowed and isAdd stays false, so the next resume in night mode
        // tries again.
        try {
            mWindowManager.addView(view, layoutParams);//添加到视图中
            BasisActivity.myView.add(view);//加入到视图数组中，以供删除
            isAdd = true;//视图已经被被加载过
        } catch (Exception e) {
        }

    }

    /**
     * 当处于白天模式时调用
     */
    public void day() {

        this.remove();//移除窗口
    }

    /**
     * 移除视图
     */
    private void remove() {
        // An empty list skips the loop, and isAdd is then left unchanged.
        int count = BasisActivity.myView.size();
        if (BasisActivity.myView != null && count != 0) {
            // Takes the most recently added view that belongs to this activity.
            for (int i = count - 1; i >= 0; i--) {
                View view = BasisActivity.myView.get(i);
                if (view.getContext() == this) {
                    mWindowManager.removeView(view);//得到本活动的视图并删除
                    BasisActivity.myView.remove(i);//同时删除数组的值
                    break;
                }
            }
            // Cleared whenever the list is non-empty, even if none of its views belonged to this
            // activity; a second call from finish and then onDestroy finds nothing left to remove.
            isAdd = false;
        }
    }
}
