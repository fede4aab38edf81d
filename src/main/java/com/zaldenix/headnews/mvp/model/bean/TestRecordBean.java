package com.zaldenix.headnews.mvp.model.bean;

/** Reply to a study-record upload: reward "0" with jiFen = credits gained. */
public class TestRecordBean {
    private String result;
    private String reward;
    private String jiFen;

    public String getResult() {
        return result;
    }

    public String getReward() {
        return reward;
    }

    public String getJiFen() {
        return jiFen;
    }
}
