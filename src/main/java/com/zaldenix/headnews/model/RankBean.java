/*
 * Holds one ranking row shared by several ranking types. Each reply fills only its own fields and
 * the rest stay null, so a screen must read only the getters its ranking type sets. All values,
 * including counts and scores, are strings and need parsing before any arithmetic or comparison.
 * Only name has a setter, which lets a screen replace the name it displays.
 */
package com.zaldenix.headnews.model;

/** One row of a study/test/read ranking; the fields a ranking type does not use stay null. */
public class RankBean {
    private String sort;
    private String ranking;
    private String name;
    private String uid;
    private String imgSrc;
    private String scores;
    private String count;
    private String totalRight;
    private String totalTest;
    private String cnt;
    private String wpm;
    private String words;
    private String totalEssay;
    private String totalWord;
    private String totalTime;

    public String getSort() { return sort; }
    public String getRanking() { return ranking; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUid() { return uid; }
    public String getImgSrc() { return imgSrc; }
    public String getScores() { return scores; }
    public String getCount() { return count; }
    public String getTotalRight() { return totalRight; }
    public String getTotalTest() { return totalTest; }
    public String getCnt() { return cnt; }
    public String getWpm() { return wpm; }
    public String getWords() { return words; }
    public String getTotalEssay() { return totalEssay; }
    public String getTotalWord() { return totalWord; }
    public String getTotalTime() { return totalTime; }
}
