/*
 * Public-field record of a pack; desc, name and picUrl start empty.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class CoursePack {
	public int id;
	public String desc = "";
	public String name = "";
	public String picUrl = "";
	public int ownerid;
	public int classNum;
	public double price;
}
