/*
 * Holds one article's read-aloud ranking. The my fields carry the current user's id, name,
 * picture, count, score and rank, and data holds the ranked rows. Unlike RankBean, the numbers
 * arrive as ints.
 */
package com.zaldenix.headnews.model;

import java.util.List;

/** Read-aloud ranking of one article (getTopicRanking.jsp). */
public class ReadRankInfo {

    private int myid;
    private String myname;
    private String myimgSrc;
    private int mycount;
    private int myscores;
    private int myranking;
    private List<DataBean> data;

    public int getMyid() { return myid; }
    public String getMyname() { return myname; }
    public String getMyimgSrc() { return myimgSrc; }
    public int getMycount() { return mycount; }
    public int getMyscores() { return myscores; }
    public int getMyranking() { return myranking; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int uid;
        private String name;
        private String imgSrc;
        private int scores;
        private int count;
        private int ranking;

        public int getUid() { return uid; }
        public String getName() { return name; }
        /**
         * name is the only row field that can be changed after parsing.
         */
        public void setName(String name) { this.name = name; }
        public String getImgSrc() { return imgSrc; }
        public int getScores() { return scores; }
        public int getCount() { return count; }
        public int getRanking() { return ranking; }
    }
}
