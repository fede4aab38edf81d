package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Holds a code and a list of app/news visit entries.
 */
public class VisitRecord {
    public String code;
    public List<VisitRecordData> data;

    public class VisitRecordData {
        public String appid;
        public String newsid;
        public String time;
    }
}
