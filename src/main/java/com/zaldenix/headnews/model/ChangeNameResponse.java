package com.zaldenix.headnews.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a rename reply: result, message, and the user's uid and username, each bound to
 * its JSON key.
 */
public class ChangeNameResponse {
    @SerializedName("result")
    public String result;
    @SerializedName("uid")
    public String uid;
    @SerializedName("message")
    public String message;
    @SerializedName("username")
    public String username;
}
