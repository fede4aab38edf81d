package com.zaldenix.core.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The login entry of the library screens. WeChat sign-in is not offered here, so it goes on to
 * the password login (LoginLibActivity) with the extras it was given.
 */
public class WechatLoginActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, LoginLibActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
