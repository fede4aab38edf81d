/*
 * Hosts one MobClassFragment in a container built in code under the page from SimpleScreen.page.
 * The container's view id is generated once and kept in the saved state, so after recreation the
 * new container gets the same id and the fragment manager can put the restored fragment back into
 * it. The fragment is added only on a fresh start with the ownerId extra (3 when absent) and the
 * typeIds list; the showTitle extra is not passed on, and the fragment always gets false.
 */
package com.zaldenix.imooclib.ui.mobclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zaldenix.core.activity.SimpleScreen;
import com.zaldenix.module.toolbox.Screens;

import java.util.ArrayList;

/**
 * The course list as its own screen.
 */
public class MobClassActivity extends FragmentActivity {

    private int containerId = View.NO_ID;

    public static Intent buildIntent(Context context, int ownerId, boolean showTitle, ArrayList<Integer> typeIds) {
        return new Intent(context, MobClassActivity.class)
                .putExtra("ownerId", ownerId)
                .putExtra("showTitle", showTitle)
                .putIntegerArrayListExtra("typeIds", typeIds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = SimpleScreen.page(this, "微课");
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId", View.NO_ID);
        }
        // generateViewId runs only when no saved id exists, keeping the id stable across
        // recreation.
        if (containerId == View.NO_ID) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        // Height 0 with weight 1 lets the container take the space left under the page title.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // On recreation the fragment manager restores the existing fragment, so adding here again
        // would create a second copy.
        if (savedInstanceState == null) {
            Intent in = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), MobClassFragment.newInstance(MobClassFragment.buildArguments(
                            in.getIntExtra("ownerId", 3), false,
                            in.getIntegerArrayListExtra("typeIds"))))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }
}
