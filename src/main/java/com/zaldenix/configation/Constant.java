package com.zaldenix.configation;

import android.os.Environment;

/**
 * App-wide constants. The two domain suffixes are changeable at run time (the setting screen's
 * domain update); the URLs built from them are rebuilt by {@link #initUrls()}.
 */
public class Constant {
    /** Short domain suffix, ends in "/": "http://api." + ZALDENIX_CN + "path". */
    public static String ZALDENIX_CN = "zaldenix.cn/";
    /** Long domain suffix, ends in "/": "http://api." + ZALDENIX_COM + "v2/". */
    public static String ZALDENIX_COM = "zaldenix.com/";

    public static String APPID = "240";
    public static String APPName = "HeadNews";
    public static String AppName = "headline";
    public static String TOPIC = "headline";
    public static String HeadlineKey = "YOUR_APP_KEY";
    public static String WX_KEY = "YOUR_WX_APP_ID";
    public static String WX_NAME = "YOUR_WX_MINI_NAME";
    public static String GROUP_NAME = "HeadNews";
    public static int GROUP_ID = 0;

    public static boolean devMode = false;
    public static boolean isPreVerifyDone = false;
    public static boolean APP_IS_SHOW_MOC = false;
    public static boolean BREAK_WECHAT = false;
    public static int APP_SHARE_MINI_PROGRAM = 0;
    public static int APP_SHARE_WXMINIPROGRAM = 0;

    /** Local folder for recordings and downloads, ends in "/". */
    public static String APP_DATA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/zaldenix/headnews/";
    public static String videoAddr = APP_DATA_PATH + "audio/";

    // Request prefixes: each ends where the caller appends its first parameter.
    public static String startUpPicUrl;
    public static String appUpdateUrl;
    public static String feedBackUrl;
    public static String titleIdsUrl;
    public static String proportionUrl;
    public static String recentInfoUrl;
    public static String basicReadInfoUrl;
    public static String searchUrl;
    public static String imageUrl;
    public static String logoUrl;
    public static String SOUND_ADDRESS;
    public static String EVALUATE_URL;
    public static String GET_USER_ACTION_RECORD;
    public static String UPDATE_STUDY_RECORD_NEW;
    public static String URL_UPDATE_NEWS_STUDY_RECORD;
    public static String URL_GET_BROADCAST_OPTIONS;
    public static String URL_ANNOUNCER;
    public static String PROTOCOL_VIVO_PRIVACY;
    public static String PROTOCOL_VIVO_USAGE;
    public static String PROTOCOL_URL_HEADER_ZALDENIX;
    public static String PROTOCOL_URL_HEADER_IYUYAN;

    static {
        initUrls();
    }

    /** Builds every URL from the current domain suffixes. */
    public static void initUrls() {
        startUpPicUrl = "http://dev." + ZALDENIX_CN + "getStartUpPic.jsp?";
        appUpdateUrl = "http://api." + ZALDENIX_CN + "mobile/android/headline/appUpdate.jsp?";
        feedBackUrl = "http://api." + ZALDENIX_COM + "v2/api.zaldenix?";
        titleIdsUrl = "http://cms." + ZALDENIX_CN + "cmsApi/getNewsByIds.jsp?";
        proportionUrl = "http://cms." + ZALDENIX_CN + "newsApi/getUserReadProportion.jsp?";
        recentInfoUrl = "http://cms." + ZALDENIX_CN + "newsApi/getUserRecentRead.jsp?";
        basicReadInfoUrl = "http://cms." + ZALDENIX_CN + "newsApi/getUserBasicReadInfo.jsp?";
        searchUrl = "http://cms." + ZALDENIX_CN + "cmsApi/searchNews.jsp?q=";
        imageUrl = "http://cms." + ZALDENIX_CN + "cms/news/image/";
        logoUrl = "http://static1." + ZALDENIX_CN + "cms/news/logo/headnews.png";
        SOUND_ADDRESS = "http://static1." + ZALDENIX_CN + "cms/news/sounds/";
        EVALUATE_URL = "http://daxue." + ZALDENIX_CN + "test/eval/";
        GET_USER_ACTION_RECORD = "http://api." + ZALDENIX_CN + "credits/getUserActionRecord.jsp";
        UPDATE_STUDY_RECORD_NEW = "http://daxue." + ZALDENIX_CN + "ecollege/updateStudyRecordNew.jsp";
        URL_UPDATE_NEWS_STUDY_RECORD = "http://daxue." + ZALDENIX_CN + "ecollege/updateNewsStudyRecord.jsp";
        URL_GET_BROADCAST_OPTIONS = "http://apps." + ZALDENIX_CN + "zaldenix/getBroadcastOptions.jsp";
        URL_ANNOUNCER = "http://apps." + ZALDENIX_CN + "zaldenix/getAnnouncer.jsp";
        PROTOCOL_VIVO_PRIVACY = "http://api." + ZALDENIX_COM + "api/protocolpri.jsp?company=1&apptype=";
        PROTOCOL_VIVO_USAGE = "http://api." + ZALDENIX_COM + "api/protocoluse.jsp?company=1&apptype=";
        PROTOCOL_URL_HEADER_ZALDENIX = PROTOCOL_VIVO_USAGE;
        PROTOCOL_URL_HEADER_IYUYAN = "http://api." + ZALDENIX_COM + "api/protocoluse.jsp?company=2&apptype=";
    }
}
