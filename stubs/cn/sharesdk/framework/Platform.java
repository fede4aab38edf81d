// Stand-in for cn.sharesdk.framework.Platform (MobTech ShareSDK, not served): one share target
// ("Wechat", "QQ", "SinaWeibo"...), and the parameters of one share.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Forgets the authorization for this platform; the stand-in never holds one. */
    public void removeAccount(boolean removeCookie) {
        Log.i("ShareSDK", "removeAccount " + name);
    }

    /** What is shared, by the SDK's field names. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public void setWxMiniProgramType(int type) {
            params.put("wxMiniProgramType", type);
        }

        public void setWxPath(String path) {
            params.put("wxPath", path);
        }

        public void setWxUserName(String userName) {
            params.put("wxUserName", userName);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setWxWithShareTicket(boolean withShareTicket) {
            params.put("wxWithShareTicket", withShareTicket);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
