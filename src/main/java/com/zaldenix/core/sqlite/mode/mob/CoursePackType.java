/*
 * Public-field record; its four string fields start as empty strings.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class CoursePackType {
	public int id;
	public int type;
	public String desc = "";
	public String condition = "";
	public String name = "";
	public String destination = "";
}
