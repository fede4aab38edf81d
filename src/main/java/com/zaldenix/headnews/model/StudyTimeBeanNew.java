/*
 * Carries the study-time reply as three strings with getters only. Being Serializable, it can be
 * put into a Bundle or Intent.
 */
package com.zaldenix.headnews.model;

import java.io.Serializable;

/** The user's study time (getMyTime.jsp). */
public class StudyTimeBeanNew implements Serializable {
    private String result;
    private String totalTime;
    private String shareId;

    public String getResult() { return result; }
    public String getTotalTime() { return totalTime; }
    public String getShareId() { return shareId; }
}
