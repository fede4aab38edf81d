package com.zaldenix.headnews.model;

/** Reply of the cancel-account call: 101 done, 102 no such user, 103 wrong password. */
public class ClearUserResponse {
    private String result;
    private String message;

    public String getResult() { return result; }
}
