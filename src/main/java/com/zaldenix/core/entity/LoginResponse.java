/*
 * Gson maps a JSON login reply onto these public fields by the names in SerializedName, and the
 * full constructor lets code build the same object directly.
 */
package com.zaldenix.core.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    /**
     * The only primitive field, so a reply without result yields 0, while every boxed field below
     * stays null when its key is absent.
     */
    @SerializedName("result")
    public int result;
    @SerializedName("message")
    public String message;

    @SerializedName("uid")
    public Integer uid;

    @SerializedName("username")
    public String username;
    @SerializedName("email")
    public String email;

    @SerializedName("imgSrc")
    public String imageSrc;
    @SerializedName("money")
    public String money;
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("isteacher")
    public Integer isTeacher;

    @SerializedName("expireTime")
    public Long expireTime;
    /**
     * Gson matches keys by exact case, so only a key spelled Amount fills this; a lowercase amount
     * is ignored.
     */
    @SerializedName("Amount")
    public Integer amount;

    @SerializedName("vipStatus")
    public Integer vipStatus;
    @SerializedName("credits")
    public Integer integral;

    public LoginResponse(int result, String message, Integer uid, String username, String email, String imageSrc, String money, String mobile, Integer isTeacher, Long expireTime, Integer amount, Integer vipStatus, Integer integral) {
        this.result = result;
        this.message = message;
        this.uid = uid;
        this.username = username;
        this.email = email;
        this.imageSrc = imageSrc;
        this.money = money;
        this.mobile = mobile;
        this.isTeacher = isTeacher;
        this.expireTime = expireTime;
        this.amount = amount;
        this.vipStatus = vipStatus;
        this.integral = integral;
    }

    public LoginResponse() {
    }
}
