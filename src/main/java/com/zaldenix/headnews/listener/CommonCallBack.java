/*
 * Callback with a positive and a negative outcome, each carrying an untyped object.
 */
package com.zaldenix.headnews.listener;

public interface CommonCallBack {
	
	public void onPositive(Object obj);
	public void onNegative(Object obj);
	
}
