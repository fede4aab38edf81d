/*
 * Hosts MySpaceFragment in the R.id.content container, with swipe-back enabled from the left edge
 * only. On creation it registers itself with CrashApplication and builds a NightModeManager from
 * the window manager. It reuses a fragment restored by the fragment manager instead of adding a
 * second one. The night-mode manager is checked on every resume and removed when finish is called.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.fragment.MySpaceFragment;
import com.zaldenix.headnews.manager.NightModeManager;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MySpaceActivity extends SwipeBackActivity {
    private static final String TAG = "MySpaceActivity";
    private FragmentManager fragmentManager;
    private Context mContext;
    private SwipeBackLayout mSwipeBackLayout;
    private int edgeFlag; // 边界值
    private NightModeManager nightModeManager;
    private WindowManager mWindowManager;
    private MySpaceFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.fragmentcontainer);
        //注册活动集合
        CrashApplication.getInstance().addActivity(this);
        mWindowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // onResume and finish both call this manager, so it is created before either can run.
        nightModeManager = new NightModeManager(mWindowManager, mContext);
        mSwipeBackLayout = getSwipeBackLayout();
        // Only a drag starting at the left edge triggers swipe-back.
        edgeFlag = SwipeBackLayout.EDGE_LEFT;//拖动的边界值 左边
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
        fragmentManager = getSupportFragmentManager();
        // One transaction either adds a new fragment or shows the restored one, and is committed
        // once at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        meFragment = (MySpaceFragment) fragmentManager.findFragmentById(R.id.content);
        // meFragment is the restored fragment if one exists; otherwise it is created and added
        // here.
        if (meFragment == null) {
            // 如果meFragment为空，则创建一个并添加到界面上
            meFragment = new MySpaceFragment();
            transaction.add(R.id.content, meFragment);
        }else{
            // 如果Fragment不为空，则直接将它显示出来
            transaction.show(meFragment);
        }
        transaction.commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the mode is re-checked each time the user returns to this
        // screen.
        nightModeManager.checkMode();
    }

    @Override
    public void finish() {
        // Removed here rather than in onDestroy, so it runs whenever finish is called, before the
        // superclass starts closing the activity.
        nightModeManager.remove();
        super.finish();
    }

}
