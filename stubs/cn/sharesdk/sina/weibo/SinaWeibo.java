// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (MobTech ShareSDK Weibo platform, not served).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
