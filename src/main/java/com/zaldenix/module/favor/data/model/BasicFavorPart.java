/*
 * Holds one favourite as eighteen string fields, one per column of the local favourites table and
 * in the same order. Every field starts empty and every setter turns null into an empty string, so
 * no getter returns null and rows written from this object hold no NULL values.
 */
package com.zaldenix.module.favor.data.model;

/**
 * One favourite of any module (news, audio, video, series), kept per user in the local database.
 * flag "1" = favourite, "0" = cancelled; synflg "0" = not yet sent to the server.
 */
public class BasicFavorPart {

    /**
     * id, userId and type together form the table's primary key, so two parts with equal values in
     * all three share one row.
     */
    private String id = "";
    private String userId = "";
    private String type = "";
    private String category = "";
    private String categoryName = "";
    private String createTime = "";
    private String pic = "";
    private String titleCn = "";
    private String title = "";
    private String other1 = "";
    private String other2 = "";
    private String other3 = "";
    /**
     * Compared as text when favourites are listed newest first.
     */
    private String collectTime = "";
    private String sound = "";
    private String source = "";
    /**
     * queryFavorParts lists only rows whose flag is "1".
     */
    private String flag = "";
    /**
     * DataManager sets this to "1" once the server has accepted the change for the matching row.
     */
    private String synflg = "";
    private String seriesId = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Null becomes empty here, as in every setter below, which keeps the key values non-null
        // when they are passed as query arguments.
        this.id = id == null ? "" : id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName == null ? "" : categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic == null ? "" : pic;
    }

    public String getTitleCn() {
        return titleCn;
    }

    public void setTitleCn(String titleCn) {
        this.titleCn = titleCn == null ? "" : titleCn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getOther1() {
        return other1;
    }

    public void setOther1(String other1) {
        this.other1 = other1 == null ? "" : other1;
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2 == null ? "" : other2;
    }

    public String getOther3() {
        return other3;
    }

    public void setOther3(String other3) {
        this.other3 = other3 == null ? "" : other3;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime == null ? "" : collectTime;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound == null ? "" : sound;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag == null ? "" : flag;
    }

    public String getSynflg() {
        return synflg;
    }

    public void setSynflg(String synflg) {
        this.synflg = synflg == null ? "" : synflg;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        // This is the last column in table order. A new field needs a column, an entry in values()
        // and an index in read(), each at the same position.
        this.seriesId = seriesId == null ? "" : seriesId;
    }
}
