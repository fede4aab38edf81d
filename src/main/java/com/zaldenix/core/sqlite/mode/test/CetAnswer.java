/*
 * Record of one question with four option strings a1 to a4, rightAnswer and yourAnswer; all fields
 * start empty.
 */
package com.zaldenix.core.sqlite.mode.test;

public class CetAnswer {
	public String id = "";
	public String question = "";
	public String a1 = "";
	public String a2 = "";
	public String a3 = "";
	public String a4 = "";
	public String rightAnswer = "";
	public String sound = "";
	public String qsound = "";
	public String flag = "";
	public String yourAnswer = "";
}
