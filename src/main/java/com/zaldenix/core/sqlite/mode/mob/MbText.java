/*
 * Serializable public-field record, so instances can pass through Java object serialization;
 * imageName starts empty.
 */
package com.zaldenix.core.sqlite.mode.mob;

import java.io.Serializable;

public class MbText implements Serializable {
    public int id;
    public int PackId;
    public int TitleId;
    public int type;
    public String imageName = "";
    public int number;
    public int seconds;
    public int answer;
}
