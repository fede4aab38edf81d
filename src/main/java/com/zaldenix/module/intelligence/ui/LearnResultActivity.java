/*
 * Shows the study report by naming the learnResult page for the base loader, which lists its name
 * and value rows under this title.
 */
package com.zaldenix.module.intelligence.ui;

import android.content.Context;
import android.content.Intent;

/**
 * The user's 学习报告.
 */
public class LearnResultActivity extends IntelligenceActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, LearnResultActivity.class);
    }

    @Override
    protected String title() {
        return "学习报告";
    }

    @Override
    protected String page() {
        return "learnResult";
    }
}
