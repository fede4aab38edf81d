/*
 * Holds one market book, filled by the parser and read only through getters. The prices stay
 * strings, so parse them before comparing or adding them.
 */
package com.zaldenix.headnews.model;

/** A book of the book market list. */
public class MarketBook {
    private String id;
    private String editImg;
    private String editInfo;
    private String publishHouse;
    private String totalPrice;
    private String originalPrice;

    public String getId() { return id; }
    public String getEditImg() { return editImg; }
    public String getEditInfo() { return editInfo; }
    public String getPublishHouse() { return publishHouse; }
    public String getTotalPrice() { return totalPrice; }
    public String getOriginalPrice() { return originalPrice; }
}
