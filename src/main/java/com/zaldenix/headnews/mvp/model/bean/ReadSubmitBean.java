/*
 * Carries the three string fields of a reading-record reply, with getters only.
 */
package com.zaldenix.headnews.mvp.model.bean;

/** Reply to a reading-record upload: result "1" = saved, "0" = already sent. */
public class ReadSubmitBean {
    private String result;
    private String message;
    private String reward;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getReward() {
        return reward;
    }

    @Override
    public String toString() {
        // Prints all three fields in full. A field that is absent shows as the text null.
        return "ReadSubmitBean{result='" + result + "', message='" + message + "', reward='" + reward + "'}";
    }
}
