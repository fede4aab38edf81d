package com.zaldenix.core.thread;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaldenix.configation.Constant;

/** Loads pictures into ImageViews (through Glide) and clears the picture cache. */
public class GitHubImageLoader {
    private static GitHubImageLoader instance;
    private final Context context;

    private GitHubImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GitHubImageLoader Instace(Context context) {
        if (instance == null) {
            instance = new GitHubImageLoader(context);
        }
        return instance;
    }

    /** Loads a picture by URL; the placeholder shows while loading and on failure. */
    public void setRawPic(String url, ImageView view, int placeholder) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** Loads a user's avatar by user id. */
    public void setPic(String uid, ImageView view) {
        String url = "http://api." + Constant.ZALDENIX_COM + "v2/api.zaldenix?protocol=10005&uid=" + uid
                + "&size=middle";
        Glide.with(view.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).placeholder(com.zaldenix.lib.R.drawable.noavatar_small)
                .error(com.zaldenix.lib.R.drawable.noavatar_small).into(view);
    }

    /** Clears Glide's memory cache (main thread) and disk cache (background). */
    public void clearCache() {
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
