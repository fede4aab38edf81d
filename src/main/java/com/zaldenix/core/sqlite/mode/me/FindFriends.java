package com.zaldenix.core.sqlite.mode.me;

/**
 * A user offered in the friend lists (guessed, nearby, same app).
 */
public class FindFriends {
    public String userid;
    public String vip;
    public String doing;
    public String userName;
    public String gender;
    public double distance;
    public String signTime;
    public String appName;
    public String appid;
}
