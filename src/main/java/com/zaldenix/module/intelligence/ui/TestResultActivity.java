package com.zaldenix.module.intelligence.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The user's 测试结果.
 */
public class TestResultActivity extends IntelligenceActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, TestResultActivity.class);
    }

    @Override
    protected String title() {
        return "测试结果";
    }

    @Override
    protected String page() {
        return "testResult";
    }
}
