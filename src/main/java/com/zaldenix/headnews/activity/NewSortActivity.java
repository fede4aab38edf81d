/*
 * Declares a screen that only supplies its layout to BaseActivity; its variable setup, view setup
 * and data loading steps are all empty.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;

import com.zaldenix.core.activity.BaseActivity;
import com.zaldenix.headnews.R;

public class NewSortActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.act_headline_newsort;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }
}
