/*
 * Holds the parsed list of one user's evaluated recordings of an article. The reply fills the
 * first six fields of each DataBean. The screen then sets uid, userName, userPic, content and
 * realIndex, and sorting uses realIndex alone. result has no getter, so callers can reach only the
 * list.
 */
package com.zaldenix.headnews.model;

import java.util.List;

/** One user's evaluated recordings of an article (getWorksByUserId.jsp). */
public class ReadAudioBean {

    private String result;
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** Ordered by the sentence's position in the article. */
    public static class DataBean implements Comparable<DataBean> {
        private int paraid;
        private int IdIndex;
        private int shuoshuotype;
        private String score;
        private String CreateDate;
        private String ShuoShuo;
        // Filled in by the screen, not by the server.
        private String uid;
        private String userName;
        private String userPic;
        private String content;
        private int realIndex;

        public int getParaid() { return paraid; }
        public int getIdIndex() { return IdIndex; }
        public int getShuoshuotype() { return shuoshuotype; }
        public String getScore() { return score; }
        public String getCreateDate() { return CreateDate; }
        public String getShuoShuo() { return ShuoShuo; }
        public String getUid() { return uid; }
        public void setUid(String uid) { this.uid = uid; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserPic() { return userPic; }
        public void setUserPic(String userPic) { this.userPic = userPic; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public int getRealIndex() { return realIndex; }
        public void setRealIndex(int realIndex) { this.realIndex = realIndex; }

        @Override
        public int compareTo(DataBean o) {
            // Integer.compare avoids the overflow that subtracting one realIndex from the other
            // could cause. Entries never given a realIndex all count as 0 and sort before the
            // positive ones. Collections.sort is stable, so equal indexes keep their original
            // order.
            return Integer.compare(realIndex, o.realIndex);
        }
    }
}
