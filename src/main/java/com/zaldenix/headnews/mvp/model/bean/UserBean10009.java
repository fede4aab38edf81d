/*
 * Holds one account reply as plain fields with getters only; there are no setters.
 */
package com.zaldenix.headnews.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the account service for protocol 10009 (is this phone registered / log in by phone)
 * and 20001 (user info). result "102" = not registered.
 */
public class UserBean10009 {
    private String result;
    private String message;
    private int uid;
    private String username;
    private String mobile;
    private String imgSrc;
    private String middle_url;
    /**
     * vipStatus, Amount, iyubi and money start as "0". Gson runs the implicit no-argument
     * constructor, so a reply that lacks one of these keys leaves "0" in place rather than null.
     */
    private String vipStatus = "0";
    /**
     * The key may arrive as either "Amount" or "amount", and both fill this field.
     */
    @SerializedName(value = "Amount", alternate = {"amount"})
    private String Amount = "0";
    private String iyubi = "0";
    private String money = "0";
    /**
     * Stays 0 when the key is absent, just as uid does.
     */
    private long expireTime;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getMiddle_url() {
        return middle_url;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getAmount() {
        return Amount;
    }

    public String getIyubi() {
        return iyubi;
    }

    public String getMoney() {
        return money;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
