/*
 * Holds the parsed reply of publishing a recording. Callers compare ResultCode with "501" before
 * reading the new ShuoshuoId, the points added and the reward.
 */
package com.zaldenix.headnews.model;

/** Reply of publishing a recording (protocol 60003): ResultCode "501" is success. */
public class EvaSendBean {
    private String ResultCode;
    private int ShuoshuoId;
    private int AddScore;
    private String Reward;
    private String Message;

    public String getResultCode() { return ResultCode; }
    public int getShuoshuoId() { return ShuoshuoId; }
    public int getAddScore() { return AddScore; }
    public String getReward() { return Reward; }
}
