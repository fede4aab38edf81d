/*
 * Hosts a single TopFragment in a one-page pager with the play control hidden. At start it runs a
 * permission check through MainTopActivityPermissionsDispatcher and forwards the system's answer
 * back to it.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldenix.core.widget.dialog.CustomToast;
import com.zaldenix.headnews.databinding.ActivityTopContainerBinding;
import com.zaldenix.headnews.fragment.TopFragment;

/**
 * The top-news screen: TopFragment in the container's pager. Asks for storage on start.
 */
public class MainTopActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTopContainerBinding binding = ActivityTopContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.playControl.setVisibility(View.GONE);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown fragment is resumed; with one
        // page, that is always TopFragment.
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for the
                // position yet, so this does not replace an existing TopFragment.
                return new TopFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        MainTopActivityPermissionsDispatcher.initLocationWithPermissionCheck(this);
    }

    /**
     * Package-private so the dispatcher, which sits in this same package, can call it.
     */
    void initLocation() {
        // Storage is available; nothing else to set up.
    }

    void locationDenied() {
        CustomToast.showToast(this, "存储权限未开启，开启后可正常使用此功能", 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; then the dispatcher gets the request code and results so it can act on
        // them.
        MainTopActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
