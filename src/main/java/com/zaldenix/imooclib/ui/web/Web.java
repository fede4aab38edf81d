package com.zaldenix.imooclib.ui.web;

import android.content.Context;
import android.content.Intent;

/**
 * Shows one web page (agreements, policies) under a title bar: the core web screen, started with
 * its url and title extras.
 */
public class Web extends com.zaldenix.core.activity.Web {

    public static Intent buildIntent(Context context, String url, String title) {
        return new Intent(context, Web.class).putExtra("url", url).putExtra("title", title);
    }
}
