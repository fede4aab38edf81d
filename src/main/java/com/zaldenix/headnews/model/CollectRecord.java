package com.zaldenix.headnews.model;

/**
 * Data holder for one saved sentence, with every field starting as an empty string.
 */
public class CollectRecord {

	public String voaid = "";
	public String sentenceid = "";
	public String endTime = "";
	public String content = "";
	public String contentcn = "";
	public String createDate = "";
}
