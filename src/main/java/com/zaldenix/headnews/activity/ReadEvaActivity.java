/*
 * Hosts two swipeable tabs, an evaluation page and a ranking page, under a titlebar whose back
 * button closes the screen. The theme is chosen before the window is built, from the night setting
 * or else the stored skin colour. onResume recreates the activity when either of these has changed
 * since. Recording-permission requests go through ReadEvaActivityPermissionsDispatcher, which
 * calls back into the public initLocation, legacyRecord and matching denied methods of this class.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldenix.configation.ConfigManager;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.core.setting.SettingConfig;
import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.fragment.ReadEvaFragment;
import com.zaldenix.headnews.fragment.ReadRankFragment;
import com.zaldenix.headnews.fragment.dialog.PermissionDialogFragment;
import com.zaldenix.lib.R;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.utils.StatusBarUtil;

/**
 * 评测排行Activity
 */
public class ReadEvaActivity extends FragmentActivity {
    private static final String TAG = ReadEvaActivity.class.getSimpleName();

    private Context mContext;
    TextView text_title;
    ImageButton iv_title_back;

    TabLayout tabs;
    ViewPager viewpager;

    /**
     * Kept as fields because the page listener pauses audio on the evaluation page and refreshData
     * forwards to the ranking page.
     */
    private ReadEvaFragment readEvaFragment;
    private ReadRankFragment readRankFragment;
    private FragmentPagerAdapter adapter;
    /**
     * Parallel lists: index 0 is the evaluation page and tab, index 1 the ranking page and tab.
     * The adapter reads pages from fragments but its count and titles from mTabList, so both must
     * grow together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTabList = new ArrayList<>();

    //夜间模式
    private static boolean isNight;

    private PermissionDialogFragment permissionDialogFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //夜间主题切换
        if (SettingConfig.Instance().isNight()) {
            // setTheme has to run before super.onCreate and setContentView so the inflated views
            // pick up the theme's attributes.
            setTheme(R.style.ThemeNight);
            // isNight is static, so the value written here outlives this instance and is what
            // onResume compares against after a settings change.
            isNight = true;
        } else {
            // A skin value matching none of these cases sets no theme and leaves isNight at its
            // previous value.
            switch (ConfigManager.Instance().loadString("skinColor")) {
                case "black":
                    setTheme(R.style.ThemeBlack);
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
                case "red":
                    setTheme(R.style.ThemeRed);
                    isNight = false;
                    break;
            }
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        // 初始化状态栏，使用colorPrimary色
        StatusBarUtil.setColor(this, getResources().getColor(com.zaldenix.headnews.R.color.colorPrimary), 0);
        setContentView(com.zaldenix.headnews.R.layout.activity_read_eva);
        CrashApplication.getInstance().addActivity(this);

        initView();
        initTitlebar();
        initViewPager();
    }

    private void initView() {
        text_title = (TextView) findViewById(com.zaldenix.headnews.R.id.text_title);
        iv_title_back = (ImageButton) findViewById(com.zaldenix.headnews.R.id.iv_title_back);
        viewpager = (ViewPager) findViewById(com.zaldenix.headnews.R.id.viewpager);
        tabs = (TabLayout) findViewById(com.zaldenix.headnews.R.id.tabs);
    }

    private void initTitlebar() {
        text_title.setText(com.zaldenix.headnews.R.string.read_eval_rank);
        iv_title_back.setImageResource(com.zaldenix.headnews.R.drawable.return02);
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        readEvaFragment = new ReadEvaFragment();
        readRankFragment = new ReadRankFragment();

        fragments.add(readEvaFragment);
        fragments.add(readRankFragment);

        mTabList.add("评测");
        // These tabs are replaced when setupWithViewPager below repopulates the TabLayout from the
        // adapter's page titles, which carry the same two labels.
        tabs.addTab(tabs.newTab().setText("评测"));
        mTabList.add("排行");
        tabs.addTab(tabs.newTab().setText("排行"));

        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabList.get(position);
            }
        };
        viewpager.setAdapter(adapter);
        // There are only two pages, so a limit of 2 keeps each one alive off screen instead of
        // destroying it when the other is shown.
        viewpager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the ranking page; moving to it stops any audio still playing on
                // the evaluation page.
                if (position == 1) {
                    readEvaFragment.pauseAllVoice();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A night-mode toggle made elsewhere while this screen was paused triggers a rebuild;
        // onCreate of the new instance then records isNight again.
        if (SettingConfig.Instance().isNight() != isNight) {
            recreate();
            isNight = SettingConfig.Instance().isNight();
        } else if (ConfigManager.Instance().loadBoolean("isColorChange")) {
            recreate();
            ConfigManager.Instance().putBoolean("isColorChange", false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match the request code to the granted or
        // denied callback.
        ReadEvaActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once RECORD_AUDIO is held or granted; all it does is close the
     * explanation dialog.
     */
    public void initLocation() {
        if (permissionDialogFragment != null) {
            permissionDialogFragment.dismiss();
        }
    }

    public void legacyRecord() {
        if (permissionDialogFragment != null) {
            permissionDialogFragment.dismiss();
        }
    }

    /**
     * Shows an explanation dialog, then runs the permission check. From API level 30 (Android R)
     * only audio recording is requested; below it, external storage writing is requested as well.
     * If the permissions are already held, the dispatcher calls back at once and the dialog is
     * dismissed.
     */
    public void requstPerssiion() {
        permissionDialogFragment = new PermissionDialogFragment();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionDialogFragment.setContent("录音权限：评测需要录音");
            permissionDialogFragment.show(getSupportFragmentManager(), "Permission");
            ReadEvaActivityPermissionsDispatcher.initLocationWithPermissionCheck(this);
        } else {
            permissionDialogFragment.setContent("读写权限：存储录音文件\n录音权限：评测需要录音");
            permissionDialogFragment.show(getSupportFragmentManager(), "Permission");
            ReadEvaActivityPermissionsDispatcher.legacyRecordWithPermissionCheck(this);
        }
    }

    public void locationDenied() {
        CustomToast.showToast(this, "录音权限未开启，开启后可正常使用此功能", 1000);
    }

    public void legacyRecordDenied() {
        CustomToast.showToast(this, "录音或存储权限未开启，开启后可正常使用此功能", 1000);
    }

    /**
     * Forwards to the ranking page; only valid after onCreate has built the pages, since
     * readRankFragment is null before then.
     */
    public void refreshData() {
        readRankFragment.refreshData();
    }
}
