package com.zaldenix.headnews.model;

/**
 * Data holder of six string fields, each starting as an empty string, not null.
 */
public class Aycode {
	public String categoryid = "";
	public String EnglishName = "";
	public String ChineseName= "";
	public String Desc= "";
	public String fans= "";
	public String num= "";
}
