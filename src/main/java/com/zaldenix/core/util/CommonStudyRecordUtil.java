package com.zaldenix.core.util;

import com.zaldenix.configation.ConfigManager;
import com.zaldenix.headnews.model.NewsStudyRecord;
import com.zaldenix.headnews.utils.NewsStudyRecordUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times study on an article: groundRecordStart starts the clock, and each recordStop uploads the
 * time since the last start or stop as a study record (when a user is logged in).
 */
public class CommonStudyRecordUtil {
    private static int newsId;
    private static String beginTime;

    public static void groundRecordStart(int id) {
        newsId = id;
        beginTime = now();
    }

    /** Ends the running segment (if any); endFlag "1" = finished, "0" = left early. */
    public static void recordStop(String lesson, String endFlag) {
        if (beginTime == null) {
            return;
        }
        String uid = ConfigManager.Instance().getUserId();
        NewsStudyRecord record = new NewsStudyRecord();
        record.uid = uid;
        record.lesson = lesson;
        record.lesson_id = newsId;
        record.begintime = beginTime;
        record.endtime = now();
        try {
            record.endFlag = Integer.parseInt(endFlag);
        } catch (NumberFormatException e) {
            record.endFlag = 0;
        }
        // The next segment starts now.
        beginTime = record.endtime;
        if (!record.begintime.equals(record.endtime) && !"0".equals(uid) && !uid.isEmpty()) {
            NewsStudyRecordUtil.sendToNet(record, null);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
