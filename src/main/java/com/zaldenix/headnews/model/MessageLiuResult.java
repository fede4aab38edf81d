package com.zaldenix.headnews.model;

/** Ad-stream setting of the app (getAdEntryAll.jsp, flag 2). */
public class MessageLiuResult {
    private String result;
    private MessageLiuData data;

    public String getResult() { return result; }
    public MessageLiuData getData() { return data; }
}
