package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Wraps a count, result and message with a list of share records.
 */
public class VoicesResult{

	public int count;
	public String result;
	public String message;
	public List<ShareInfoRecord> record;
}
