/*
 * Hosts a single DiscoverFragment in the content container of a swipe-back screen. onCreate
 * registers the activity with CrashApplication and builds a NightModeManager from the window
 * manager. onResume asks the manager to check the mode each time the screen returns, and finish
 * removes it before the activity closes.
 */
package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.fragment.DiscoverFragment;
import com.zaldenix.headnews.manager.NightModeManager;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class DiscoverActivity extends SwipeBackActivity {

    private Context mContext;
    private DiscoverFragment meFragment;
    private FragmentManager fragmentManager;

    //滑动返回相关对象
    private SwipeBackLayout mSwipeBackLayout;
    private int edgeFlag;

    //夜间模式适配
    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.fragmentcontainer);
        
        // Registers this activity with the CrashApplication singleton.
        CrashApplication.getInstance().addActivity(this);
        //夜间模式
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        nightModeManager = new NightModeManager(mWindowManager, mContext);

        mSwipeBackLayout=getSwipeBackLayout();
        edgeFlag = SwipeBackLayout.EDGE_LEFT;
        // Only a swipe starting at the left edge triggers swipe-back.
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment already restored into R.id.content is reused; otherwise onCreate adds a
        // new one to R.id.content.
        meFragment = (DiscoverFragment) fragmentManager.findFragmentById(R.id.content);
        if (meFragment == null) {
            meFragment = new DiscoverFragment();
            fragmentTransaction.add(R.id.content, meFragment);
        } else {
            fragmentTransaction.show(meFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only in onCreate, so a mode change made while this screen
        // was hidden takes effect when it returns.
        nightModeManager.checkMode();
    }

    @Override
    public void finish() {
        // Runs before super.finish, so the night-mode manager is removed on every close that goes
        // through finish.
        nightModeManager.remove();
        super.finish();
    }
}
