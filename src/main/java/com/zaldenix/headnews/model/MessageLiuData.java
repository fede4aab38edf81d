package com.zaldenix.headnews.model;

/** Ad sources to use for the first, second and third ad slots of a list. */
public class MessageLiuData {
    private String firstLevel;
    private String secondLevel;
    private String thirdLevel;

    public String getFirstLevel() { return firstLevel; }
    public void setFirstLevel(String firstLevel) { this.firstLevel = firstLevel; }
    public String getSecondLevel() { return secondLevel; }
    public void setSecondLevel(String secondLevel) { this.secondLevel = secondLevel; }
    public String getThirdLevel() { return thirdLevel; }
    public void setThirdLevel(String thirdLevel) { this.thirdLevel = thirdLevel; }
}
