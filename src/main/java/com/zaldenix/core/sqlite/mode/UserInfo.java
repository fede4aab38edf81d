package com.zaldenix.core.sqlite.mode;

/**
 * The logged-in user's details: filled from the user-info reply (protocol 20001), the
 * phone check (10009) and the password reset (10014), and kept by UserInfoOp.
 */
public class UserInfo {
    public int result;
    public String message;
    public String uid;
    public String username;
    public long expireTime;
    public String follower;
    public String following;
    public String friends;
    public String icoins;
    public String posts;
    public String sharings;
    public String blogs;
    public int amount;
    public String distance;
    public String shengwang;
    public String money;
    public String gender;
    public String doings;
    public String text;
    /** "0" = an ordinary user, "1" = VIP. */
    public String vipStatus = "0";
    public String relation;
    public String middle_url;
    public String credits;
    public String contribute;
    public String email;
    public String views;
    public String albums;
    public String mobile;
    /** Coin balance as a decimal string. */
    public String iyubi = "0";
    public String deadline;
}
