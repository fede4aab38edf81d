package com.zaldenix.headnews.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture into a view, with a placeholder while loading and on failure. */
public class GlideUtil {

    public static void setFreshImage(String url, Context context, int placeholder, ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
