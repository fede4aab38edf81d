package com.zaldenix.headnews.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.R;
import com.zaldenix.headnews.fragment.MeFragment;
import com.zaldenix.headnews.manager.NightModeManager;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Hosts MeFragment in the generic fragment container layout and lets the user swipe from the
 * screen edge to close it. onCreate registers the activity with CrashApplication and builds a
 * NightModeManager from the window manager. It then adds a new MeFragment, or reuses the one
 * restored into R.id.content. NightModeManager.checkMode runs on every resume, and its remove call
 * runs in finish before the activity closes.
 */
public class MeActivity extends SwipeBackActivity {
    private static final String TAG = "MeActivity";
    private SwipeBackLayout mSwipeBackLayout;
    private int edgeFlag;
    private Context mContext;
    private FragmentManager fragmentManager;
    private MeFragment meFragment;
    private WindowManager mWindowManager;
    private NightModeManager nightModeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.fragmentcontainer);
        CrashApplication.getInstance().addActivity(this);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Needs the WindowManager fetched on the line above, so these two steps must stay in this
        // order.
        nightModeManager = new NightModeManager(mWindowManager, mContext);

        mSwipeBackLayout = getSwipeBackLayout();
        edgeFlag = 1;
        mSwipeBackLayout.setEdgeTrackingEnabled(edgeFlag);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment already restored into R.id.content is reused; otherwise the fragment is added
        // to R.id.content in this transaction.
        meFragment = (MeFragment) fragmentManager.findFragmentById(R.id.content);
        if (meFragment == null) {
            meFragment = new MeFragment();
            // Only a newly created fragment gets the logout callback; a fragment restored into
            // R.id.content is shown without it being set again.
            meFragment.setHostLogoutAction(hostaction);
            fragmentTransaction.add(R.id.content, meFragment);
        } else {
            fragmentTransaction.show(meFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Field initialisers run before onCreate, so this is already non-null when passed to the
     * fragment; its call body does nothing.
     */
    public MeFragment.IHostLogoutAction hostaction = new MeFragment.IHostLogoutAction() {
        @Override
        public void call() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        nightModeManager.checkMode();
    }

    @Override
    public void finish() {
        // Runs before super.finish so the NightModeManager is released while the activity is still
        // alive.
        nightModeManager.remove();
        super.finish();
    }
}
