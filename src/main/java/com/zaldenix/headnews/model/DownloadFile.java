/*
 * Tracks one download: its source address, target path and name, bytes done against total, and
 * state text.
 */
package com.zaldenix.headnews.model;

public class DownloadFile {

    public int id;
    public int downloadSize;
    public int fileSize;
    public String filePath;
    public boolean waitBell;
    public String downLoadAddress;
    public String fileName;
    public String fileAppend;
    public String downloadState;

}
