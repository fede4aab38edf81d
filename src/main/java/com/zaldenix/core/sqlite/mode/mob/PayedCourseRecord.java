/*
 * Holds every value as a string, including PackId and Amount, each starting empty.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class PayedCourseRecord {
	public String PackId = "";
	public String ProductId = "";
	public String Amount = "";
	public String flg = "";
}
