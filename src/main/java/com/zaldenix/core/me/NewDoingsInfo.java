/*
 * Plain holder for one news-feed item: every field is a public String with no logic, so callers
 * fill and read it directly.
 */
package com.zaldenix.core.me;

/**
 * 类的功能描述----新鲜事实体类
 */
public class NewDoingsInfo {
    public String id;
    public String dateline;
    public String hot;
    public String replynum;
    public String username;
    public String uid;
    public String image;
    public String title;
    public String body;
    public String feedid;
    public String idtype;
    public String audio;
}
