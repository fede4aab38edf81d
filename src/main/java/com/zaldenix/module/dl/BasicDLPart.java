/*
 * Holds the ten string fields of an audio or video item, the same fields as the columns of
 * BasicDLDBManager's table. Every field starts as an empty string and each setter turns null into
 * an empty string, so getters never return null and save never writes SQL NULL. Being
 * Serializable, an instance can travel in an Intent or Bundle extra.
 */
package com.zaldenix.module.dl;

import java.io.Serializable;

/**
 * One audio or video item of the maker's modules; also a finished download (localPath set).
 * Posted on EventBus when a list item is tapped.
 */
public class BasicDLPart implements Serializable {

    /**
     * Together with type, the key of a row in the downloads table.
     */
    private String id = "";
    private String type = "";
    private String categoryName = "";
    private String title = "";
    private String titleCn = "";
    private String pic = "";
    private String sound = "";
    /**
     * Empty until the item is downloaded; a set path marks a finished download.
     */
    private String localPath = "";
    private String userId = "";
    private String createTime = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null is stored as an empty string, the rule each setter follows.
        this.id = id == null ? "" : id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getTitleCn() {
        return titleCn;
    }

    public void setTitleCn(String titleCn) {
        this.titleCn = titleCn == null ? "" : titleCn;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic == null ? "" : pic;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound == null ? "" : sound;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath == null ? "" : localPath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }
}
