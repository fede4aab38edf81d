package com.zaldenix.headnews.model;

/** One reading record of the user (recent-read endpoint). */
public class ReadInfo {
    public int newsid;
    public String time;
    public String title;
    public String wordcount;
    public String wpm;
    public String texts;
    public int timecount;

    public int getNewsid() { return newsid; }
    public String getWpm() { return wpm; }
}
