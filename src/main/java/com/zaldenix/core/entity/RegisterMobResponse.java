/*
 * Gson maps a reply holding an isLogin flag, a LoginResponse under userinfo, and under res a
 * MobBean with isValid, valid and phone.
 */
package com.zaldenix.core.entity;

import com.google.gson.annotations.SerializedName;

public class RegisterMobResponse {

    @SerializedName("isLogin")
    public int isLogin;
    @SerializedName("userinfo")
    public LoginResponse userinfo;
    @SerializedName("res")
    public MobBean res;

    public class MobBean {
        @SerializedName("isValid")
        public int isValid;
        @SerializedName("valid")
        public String valid;
        @SerializedName("phone")
        public String phone;

    }
}
