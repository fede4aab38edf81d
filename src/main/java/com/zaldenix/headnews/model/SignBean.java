package com.zaldenix.headnews.model;

/** Credits reply (updateScore.jsp): result "200" with the credits added and the new total. */
public class SignBean {
    private String result;
    private String addcredit;
    private String totalcredit;

    public String getResult() { return result; }
    public String getAddcredit() { return addcredit; }
    public String getTotalcredit() { return totalcredit; }
}
