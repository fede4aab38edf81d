/*
 * Holds one day's sign-in as three public strings, set either field by field or all at once
 * through the three-argument constructor.
 */
package com.zaldenix.headnews.model;

/** One day's sign-in (PersonTable row). */
public class SignInInfo {
    public String date;
    public String isselct;
    public String userid;

    public SignInInfo() {
    }

    public SignInInfo(String date, String isselct, String userid) {
        this.date = date;
        this.isselct = isselct;
        this.userid = userid;
    }

    public String getDate() { return date; }
}
