// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (MobTech OnekeyShare, not served): no share menu
// and nothing is sent. show() takes the first platform of Wechat, WechatMoments, QQ, QZone that is
// not hidden, lets the customize callback adjust the parameters, logs what would be shared (tag
// "ShareSDK") and tells the callback, on the main thread, that the share completed.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final List<String> PLATFORMS = Arrays.asList("Wechat", "WechatMoments", "QQ", "QZone");

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.set("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.set("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.set("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.set("url", url);
    }

    public void setComment(String comment) {
        params.set("comment", comment);
    }

    public void setSite(String site) {
        params.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.set("siteUrl", siteUrl);
    }

    /** Sharing without the client app (web authorization); nothing to change here. */
    public void disableSSOWhenAuthorize() {
    }

    /** Share without the edit page; there is no edit page here. */
    public void setSilent(boolean silent) {
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        String name = null;
        for (String candidate : PLATFORMS) {
            if (!hiddenPlatforms.contains(candidate)) {
                name = candidate;
                break;
            }
        }
        if (name == null) {
            Log.i("ShareSDK", "share: every platform is hidden");
            return;
        }
        final Platform platform = ShareSDK.getPlatform(name);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        Log.i("ShareSDK", "share to " + name + ": " + params.toMap());
        final PlatformActionListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            });
        }
    }
}
