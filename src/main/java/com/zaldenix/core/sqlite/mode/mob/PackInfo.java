/*
 * Public-field record; pause and downloading start false, and PackName and ProductId start empty
 * rather than null.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class PackInfo {
	public int id;
	public boolean IsVip;
	public String PackName = "";
	public String ProductId = "";
	public int TitleSum;
	public int QuestionSum;
	public boolean IsFree;
	public boolean IsDownload;
	public int RightSum;
	public float Progress;
	public boolean pause=false;
	public boolean downloading=false;
}
