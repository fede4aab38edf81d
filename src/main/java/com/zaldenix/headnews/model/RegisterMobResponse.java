package com.zaldenix.headnews.model;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.core.entity.LoginResponse;

/**
 * Register-by-phone response; each SerializedName repeats its field name, keeping JSON keys fixed
 * if the fields are renamed.
 */
public class RegisterMobResponse {

    @SerializedName("isLogin")
    public int isLogin;
    @SerializedName("userinfo")
    public LoginResponse userinfo;
    @SerializedName("res")
    public MobBean res;

    /**
     * Not static, so it needs an enclosing instance; isValid is an int while valid is a String.
     */
    public class MobBean {
        @SerializedName("isValid")
        public int isValid;
        @SerializedName("phone")
        public String phone;
        @SerializedName("valid")
        public String valid;
    }

}
