package com.zaldenix.headnews.model;

import java.io.Serializable;

/** A book of the book market, as its detail endpoint and the shop cart hold it. */
public class BookDetail implements Serializable {
    public String id;
    public String name;
    public String bookAuthor;
    public String publishHouse;
    public String desc;
    public String editImg;
    public String editInfo;
    public String contentImg;
    public String contentInfo;
    public String authorImg;
    public String classImg;
    public String appImg;
    public String totalPrice;
    public int num;

    public String getEditImg() { return editImg; }
}
