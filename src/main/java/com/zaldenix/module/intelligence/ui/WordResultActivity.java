package com.zaldenix.module.intelligence.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The user's 单词报告.
 */
public class WordResultActivity extends IntelligenceActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, WordResultActivity.class);
    }

    @Override
    protected String title() {
        return "单词报告";
    }

    @Override
    protected String page() {
        return "wordResult";
    }
}
