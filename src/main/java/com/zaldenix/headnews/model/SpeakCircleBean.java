/*
 * Holds a list of speaking-circle recordings, each a DataBean of id, user, title, content, type,
 * score and date fields. Most fields are read-only. Only the agree count and the agree and click
 * flags have setters, so those are the parts of an item a screen can change after the list has
 * loaded.
 */
package com.zaldenix.headnews.model;

import java.util.List;

/** Recordings of the speaking circle. */
public class SpeakCircleBean {
    private String result;
    /**
     * Stays null until something fills it, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String IdIndex;
        private String Userid;
        private String vip;
        private String UserName;
        private String Title;
        private String agreeCount;
        private int ShuoShuoType;
        private int score;
        private String CreateDate;
        private String ShuoShuo;
        private String TopicId;
        private boolean agree;
        private boolean click;

        public String getId() { return id; }
        public String getIdIndex() { return IdIndex; }
        public String getUserid() { return Userid; }
        public String getVip() { return vip; }
        public String getUserName() { return UserName; }
        public String getTitle() { return Title; }
        public String getAgreeCount() { return agreeCount; }
        /**
         * agreeCount is a String, so a caller that raises the count must parse it and format it
         * back.
         */
        public void setAgreeCount(String agreeCount) { this.agreeCount = agreeCount; }
        public int getShuoShuoType() { return ShuoShuoType; }
        public int getScore() { return score; }
        public String getCreateDate() { return CreateDate; }
        public String getShuoShuo() { return ShuoShuo; }
        /**
         * The getter name uses a lower-case "id", but it reads the TopicId field.
         */
        public String getTopicid() { return TopicId; }
        public boolean isAgree() { return agree; }
        /**
         * Together with setAgreeCount, this lets the item record a like locally without reloading
         * the list.
         */
        public void setAgree(boolean agree) { this.agree = agree; }
        public boolean isClick() { return click; }
        public void setClick(boolean click) { this.click = click; }
    }
}
