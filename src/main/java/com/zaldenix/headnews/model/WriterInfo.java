package com.zaldenix.headnews.model;

/** A writer of the writer circle (getVipUsers.jsp). */
public class WriterInfo {
    public String uid;
    public String username;
    public String cnt;
    public String ReadCount;
}
