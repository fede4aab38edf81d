package com.zaldenix.headnews.util;

import java.util.Date;

/** 判断什么时间显示广告: ads (and the VIP checks that go with them) are on from the release date. */
public class AdTimeCheck {

    private static final Date START = DateUtil.stringToDate("2022-06-25", "yyyy-MM-dd");

    public static boolean setAd() {
        return START == null || DateUtil.dateCompare(new Date(), START) >= 0;
    }
}
