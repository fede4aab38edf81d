/*
 * Shows a web page that lists apps of one kind inside a WebView. The kind is picked from the
 * "title" int extra, which also becomes the screen title.
 */
package com.zaldenix.core.discover.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.BasisActivity;
import com.zaldenix.core.activity.SimpleScreen;

/**
 * The maker's apps of one kind (extra "title": R.string.discover_news or discover_exam), shown
 * from the app site.
 */
public class AppGround extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int titleId = getIntent().getIntExtra("title", com.zaldenix.lib.R.string.discover_news);
        // Any title other than discover_exam selects the "news" listing, and so does the default
        // used when the extra is missing.
        String type = titleId == com.zaldenix.lib.R.string.discover_exam ? "exam" : "news";
        LinearLayout body = SimpleScreen.page(this, getString(titleId));
        WebView webView = new WebView(this);
        // A plain WebViewClient makes followed links load in this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        body.addView(webView, SimpleScreen.fill());
        webView.loadUrl("http://app." + Constant.ZALDENIX_CN + "android?type=" + type);
    }
}
