/*
 * Public-field record whose three strings start empty, not null; numbers start at zero and flags
 * at false.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class CourseContent {
	public int id;
	public String desc = "";
	public String titleName = "";
	public String lesson = "";
	public int credit;
	public int viewCount;
	public double cost;
	public boolean IsFree;
	public boolean IsDownload;
	public float Progress;
}
