/*
 * Record whose eight fields, including the three time values, are all strings starting empty.
 */
package com.zaldenix.core.sqlite.mode.test;

public class CetText {
	public String id = "";
	public String index = "";
	public String time = "";
	public String time2 = "";
	public String time3 = "";
	public String sex = "";
	public String sentence = "";
	public String qwords = "";
}
