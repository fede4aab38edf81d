package com.zaldenix.core.entity;

/**
 * Result of the one-tap login: the phone number that still has to be registered, or none when
 * the user is already logged in.
 */
public class LoginResult {
    private String phone;

    public LoginResult() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
