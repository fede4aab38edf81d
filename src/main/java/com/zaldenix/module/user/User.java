package com.zaldenix.module.user;

/**
 * The signed-in user as the maker's modules see it.
 */
public class User {
    public int uid;
    public String name;
    public String vipStatus = "0";
    public String mobile;
    public int money;
    public int iyubiAmount;

    public boolean isVip() {
        return "1".equals(vipStatus) || "2".equals(vipStatus) || "3".equals(vipStatus);
    }
}
