/*
 * Public-field record; video, audio and combined progress are floats, their download markers are
 * ints rather than booleans, and strings start empty.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class CourseContent1 {
    public int id;
    public String lesson = "";
    public String titleName = "";
    public int PackId;
    public int btid;
    public double cost;
    public boolean IsFree;
    public float VideoProgress, AudioProgress, AllProgress;
    public int IsVideoDownload, IsAudioDownload, IsAllDownload;
    public int video;
    public String totaltime = "";
    public String btname = "";
}
