/*
 * Holds a user's ranking figures as serializable String fields with plain getters and setters, so
 * totals and positions arrive as text and must be parsed before they are compared or summed; unset
 * fields read as null.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;

public class RankEntity implements Serializable {

	private String result;
	private String totalUser;
	private String totalTime;
	private String positionByTime;
	private String totalTest;
	private String positionByTest;
	private String totalRate;
	private String positionByRate;
	/**
	 * The field starts with a capital W, but the getter and setter still expose the bean property
	 * as wordInfo.
	 */
	private String WordInfo;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTotalUser() {
		return totalUser;
	}

	public void setTotalUser(String totalUser) {
		this.totalUser = totalUser;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}

	public String getPositionByTime() {
		return positionByTime;
	}

	public void setPositionByTime(String positionByTime) {
		this.positionByTime = positionByTime;
	}

	public String getTotalTest() {
		return totalTest;
	}

	public void setTotalTest(String totalTest) {
		this.totalTest = totalTest;
	}

	public String getPositionByTest() {
		return positionByTest;
	}

	public void setPositionByTest(String positionByTest) {
		this.positionByTest = positionByTest;
	}

	public String getTotalRate() {
		return totalRate;
	}

	public void setTotalRate(String totalRate) {
		this.totalRate = totalRate;
	}

	public String getPositionByRate() {
		return positionByRate;
	}

	public void setPositionByRate(String positionByRate) {
		this.positionByRate = positionByRate;
	}

	public String getWordInfo() {
		return WordInfo;
	}

	/**
	 * The parameter differs from the field only in case, so the bare assignment writes the field
	 * without needing this.
	 */
	public void setWordInfo(String wordInfo) {
		WordInfo = wordInfo;
	}
}
