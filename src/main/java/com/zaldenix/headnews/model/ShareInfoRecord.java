package com.zaldenix.headnews.model;

/**
 * Records one share: ids, a scan count and creation time.
 */
public class ShareInfoRecord {
    public String shareId;
    public String uid;
    public String appid;
    public int scan;
    public String createtime;

}
