/*
 * Record holding a question, answer and yourAnswer, two sound fields and three keyword fields, all
 * starting empty.
 */
package com.zaldenix.core.sqlite.mode.test;

public class CetFillInBlank {
	public String id = "";
	public String question = "";
	public String answer = "";
	public String yourAnswer = "";
	public String sound = "";
	public String allSound = "";
	public String keyword1 = "";
	public String keyword2 = "";
	public String keyword3 = "";
}
