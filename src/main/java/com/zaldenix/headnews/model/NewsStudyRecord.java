/*
 * Plain study-session record with empty or zero defaults, except categoryid, which starts at -1.
 */
package com.zaldenix.headnews.model;

public class NewsStudyRecord {
    public int id = 0;
    public String uid = "";

    public String lesson = "";
    public int lesson_id = 0;

    public String begintime = "";
    public String endtime = "";
    public int endFlag = 0;
    public int wordcount = 0;

    public int categoryid = -1;
}
