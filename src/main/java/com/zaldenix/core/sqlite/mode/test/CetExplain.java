/*
 * Record of four string fields, each starting as an empty string.
 */
package com.zaldenix.core.sqlite.mode.test;

public class CetExplain {
	public String id = "";
	public String keys = "";
	public String explain = "";
	public String knowledge = "";
}
