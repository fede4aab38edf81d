// Stand-in for cn.sharesdk.wechat.favorite.WechatFavorite (MobTech ShareSDK platform, not served).
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {
    public static final String NAME = "WechatFavorite";
}
