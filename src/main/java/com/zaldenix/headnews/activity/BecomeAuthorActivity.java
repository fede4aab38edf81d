/*
 * Shows the become-author page layout and sets its title bar text; it sets no variables and loads
 * no data.
 */
package com.zaldenix.headnews.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zaldenix.headnews.R;

public class BecomeAuthorActivity extends AppBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_become_author;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        TextView titlebar_title = findViewById(R.id.titlebar_title);
        titlebar_title.setText("邀请函");
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }
}
