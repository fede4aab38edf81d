// Stand-in for cn.sharesdk.framework.ShareSDK (MobTech ShareSDK, not served).
package cn.sharesdk.framework;

import android.util.Log;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The stand-in keeps no authorization cookies. */
    public static void removeCookieOnAuthorize(boolean remove) {
        Log.i("ShareSDK", "removeCookieOnAuthorize " + remove);
    }
}
