package com.zaldenix.headnews.model;

/** A news channel tab (newstype table). */
public class Type {
    public int id;
    public int category_id;
    public String newsName;
    public String icon;
}
