/*
 * Applies the night theme or a stored skin theme before the window is built, then runs a fixed
 * startup sequence in onCreate. The sequence sets the layout from getLayoutResId, wires the shared
 * title views, then calls the subclass hooks initVariables, initViews and loadData in that order.
 * Login helpers ask AccountManager whether a user is logged in, and if not they start
 * WechatLoginActivity.
 */
package com.zaldenix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.manager.AccountManager;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.lib.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 新框架所有Activity可以继承的基类
 */
public abstract class BaseActivity extends SwipeBackActivity {

    protected TextView tv_nav_title,tv_web_more;
    public Context mContext;
    /**
     * Static, so every subclass instance shares it, and it holds the choice made by whichever
     * instance was created last.
     */
    private static boolean isNight;

    /**
     * 根据是否开了夜间模式加载相应的主题
     * 初始化各全局变量
     * 初始化布局
     * 加载数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, otherwise the inflated
        // views would keep the theme they started with.
        if (SettingConfig.Instance().isNight()) {// 从管理器中读取的结果判断是否处于夜晚模式
            setTheme(R.style.ThemeNight);// 设置主题，当处于夜间模式时的默认主题
            isNight = true;
        } else {
            // Only the four listed skin names select a theme; any other value sets no theme, keeps
            // the manifest theme and leaves isNight as it was.
            String skinColor = ConfigManager.Instance().loadString("skinColor");
            switch (skinColor) {
                case "blue":
                    setTheme(R.style.ThemeDefault);// 设置默认主题
                    isNight = false;
                    // Only the blue skin sets the status bar color explicitly.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    break;
                case "black":
                    setTheme(R.style.ThemeBlack);// 设置主题，当处于黑色模式时的默认主题
                    isNight = false;
                    break;
                case "green":
                    setTheme(R.style.ThemeGreen);// 设置主题，当处于绿色模式时的默认主题
                    isNight = false;
                    break;
                case "red":
                    setTheme(R.style.ThemeRed);// 设置主题，当处于红色模式时的默认主题
                    isNight = false;
                    break;

            }
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());// 设置布局ID
        // Assigned before the hooks below so that subclasses can use mContext inside them.
        mContext = this;// 设置当前上下文
        initCommons();// 初始化主要组建
        initVariables();// 初始化全局变量
        initViews(savedInstanceState);// 初始化布局
        loadData();// 加载资源
    }

    /**
     * A subclass layout may lack these ids, in which case findView returns null, so the back
     * button gets its listener only when present and tv_nav_title may stay null.
     */
    private void initCommons() {
        // 初始化各活动中共用组件
        ImageView iv_title_back = findView(R.id.iv_title_back);
        tv_nav_title = findView(R.id.tv_nav_title);// 初始化标题TextView
        if (iv_title_back != null) {
            iv_title_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();// 关闭当前Activity
                }
            });
        }
    }

    /**
     * 加载资源文件
     */
    protected abstract void loadData();

    /**
     * 布局初始化
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化变量数据
     */
    protected abstract void initVariables();

    /**
     * 设置布局ID，用于onCreate（）中初始化
     */
    protected abstract int getLayoutResId();

    /**
     * 查找相应ID的View组建，使用泛型免去强制转换
     */
    @SuppressWarnings("unchecked")
    protected <T> T findView(int viewId) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
        // assignment, not here.
        return (T) findViewById(viewId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns true at once for a logged-in user; otherwise it opens the login screen and returns
     * false, so the caller should stop its action, since the login outcome is not reported back
     * here.
     */
    public boolean checkUserLoginAndLogin() {

        if (AccountManager.Instace(getApplicationContext()).checkUserLogin()) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), WechatLoginActivity.class);
        startActivity(intent);
        return false;
    }

    /**
     * Same check as checkUserLoginAndLogin but with no side effect.
     */
    public boolean isUserLogin() {
        if (AccountManager.Instace(getApplicationContext()).checkUserLogin()) {
            return true;
        }
        return false;
    }

    /**
     * Opens the login screen without checking the current login state.
     */
    public void login() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), WechatLoginActivity.class);
        startActivity(intent);
    }
}
