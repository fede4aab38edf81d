package com.zaldenix.headnews.widget;

/** Result of the one-tap phone login: the verified phone number (empty when the login failed). */
public class LoginResult {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
