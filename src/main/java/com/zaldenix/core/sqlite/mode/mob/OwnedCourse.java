/*
 * All four int fields start at zero, so Price begins at 0.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class OwnedCourse {
	public int UID;
	public int PackId;
	public int TitleId;
	public int Price;// 0为未购买，1为已购买
}
