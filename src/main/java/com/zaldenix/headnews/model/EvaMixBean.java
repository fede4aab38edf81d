package com.zaldenix.headnews.model;

/** Reply of the audio merge call: result "1" and the merged recording's URL. */
public class EvaMixBean {
    private String result;
    private String URL;

    public String getResult() { return result; }
    public String getURL() { return URL; }
}
