/*
 * Opens the one-key share panel for a news item, with Weibo hidden and any stored Weibo account
 * and authorisation cookies cleared first. The same title, text, image and url are set for every
 * platform, and the caller's listener receives the share result. When mini-program sharing is
 * enabled in Constant and the device supports it, a per-platform callback turns a WeChat share
 * into a mini-program share. That share opens the news detail page, or the index page when no news
 * id is given.
 */
package com.zaldenix.headnews.utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.util.GroundShare;
import com.zaldenix.headnews.R;

/**
 * 分享帮助类
 */
public class ShareUtils {


    /**
     * Wechat MiniProgram {"scheme": "", "wxPath": "pages/details/details?newsId=29204", "type": 11, "wxUserName": "<WX_MINI_PROGRAM_ID>", "imageUrl": "", "wxWithShareTicket": true}
     * @param context 上下文
     * @param newsId 分享小程序的时候 走详情页面 需要传入一个 新闻ID
     * @param picUrl 海报图片链接（没有）
     * @param shareTitle 标题
     * @param shareText 描述
     */
    public static void showShare(Context context, int newsId, String picUrl, String url, String shareTitle, String shareText, PlatformActionListener platformActionListener) {
        //1、shareTitle：分享标题   2、shareText：分享内容  3、sharePic:分享图片  4、shareUrl：跳转的目标
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        // Clears any saved Weibo login so that a later authorisation starts fresh.
        sina.removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
        OnekeyShare oks = new OnekeyShare();
        //屏蔽微博
        oks.addHiddenPlatform(SinaWeibo.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(shareTitle);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(shareText);
        //imageUrl:网络图片链接
        oks.setImageUrl(picUrl);
        // url在微信、Facebook等平台中使用
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        Log.e("ShareSDK","shareMessage MiniProgram NewsId "+newsId);
        if (Constant.APP_SHARE_MINI_PROGRAM > 0) {
            //只是Wechat渠道分享的时候 小程序参数
            oks.setShareContentCustomizeCallback((platform, shareParams) -> {
                if ("Wechat".equals(platform.getName())) {
                    Log.e("ShareSDK","Wechat title "+shareTitle);
                    if (GroundShare.isWXSmallAvailable(context)) {
                        shareParams.setWxMiniProgramType(0);
                        // For example, newsId 29204 gives the path
                        // pages/details/details?newsId=29204, while a zero or negative id falls
                        // back to pages/index/index.
                        if(newsId>0) {
                            //跳转到新闻详情页面
                            String wxPath=String.format("pages/details/details?newsId=%d",newsId);
                            Log.e("ShareSDK","shareMessage MiniProgram path "+wxPath);
                            shareParams.setWxPath(String.format("pages/details/details?newsId=%d", newsId));
                        }else {
                            shareParams.setWxPath("pages/index/index");
                        }
                        //分享小程序 小程序原始ID
                        shareParams.setWxUserName(Constant.WX_NAME);
                        // Switching the share type makes WeChat send a mini-program card built
                        // from the path and user name set above instead of a plain web link.
                        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                        //微信小程序 设置为true 才能正常拉起小程序
                        shareParams.setWxWithShareTicket(true);
                        shareParams.setImageUrl(picUrl);
                        Log.e("ShareSDK","Wechat MiniProgram "+shareParams.toMap().toString());
                        // Returning here skips the generic log. Other platforms, and WeChat when
                        // mini programs are unavailable, keep the parameters already set on oks.
                        return;
                    }
                }
                Log.e("ShareSDK","others "+shareParams.toMap().toString());
            });
        }
        // 设置分享事件回调
        oks.setCallback(platformActionListener);
        // The callback and the customizer are both set before show, so the panel uses them.
        oks.show(context);
    }
}
