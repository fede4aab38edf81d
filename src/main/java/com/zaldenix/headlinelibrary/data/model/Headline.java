package com.zaldenix.headlinelibrary.data.model;

import java.io.Serializable;

/**
 * One item of the headline module: an audio, a video, a news article or a course.
 */
public class Headline implements Serializable {
    public String type = "";
    public String id = "";
    public String description = "";
    public String title = "";
    public String titleCn = "";
    public String categoryName = "";
    public String pic = "";
    public String sound = "";
    public String video = "";
    public String createTime = "";
    public String source = "";
    /** Sentences of the text, English then Chinese per line; only in a detail answer. */
    public String text = "";

    public Headline() {
    }

    public Headline(String type, String id, String description) {
        this.type = type;
        this.id = id;
        this.description = description;
    }
}
