package com.zaldenix.headnews.model;

/**
 * Holds five string fields for an audio user. It has setters, getters, a no-argument constructor
 * and an all-fields constructor, plus a toString that lists every field in quotes.
 */
public class AudioUserInfo {
    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example auid='null'.
        return "AudioUserInfo{" +
                "auid='" + auid + '\'' +
                ", auname='" + auname + '\'' +
                ", other='" + other + '\'' +
                ", other1='" + other1 + '\'' +
                ", other2='" + other2 + '\'' +
                '}';
    }

    private String auid;
    private String auname;
    private String other;
    private String other1;
    private String other2;

    public void setAuid(String auid) {
        this.auid = auid;
    }

    public void setAuname(String auname) {
        this.auname = auname;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public AudioUserInfo() {
    }


    /**
     * Arguments follow the field order: auid, auname, other, other1, other2.
     */
    public AudioUserInfo(String auid, String auname, String other, String other1, String other2) {
        this.auid = auid;
        this.auname = auname;
        this.other = other;
        this.other1 = other1;
        this.other2 = other2;
    }

    public String getAuid() {
        return auid;
    }

    public String getAuname() {
        return auname;
    }

    public String getOther() {
        return other;
    }

    public String getOther1() {
        return other1;
    }

    public String getOther2() {
        return other2;
    }
}
