/*
 * Keeps six message counters as int fields behind plain getters and setters, serializable so it
 * can be passed as one object; a counter never set reads as 0, and the setters accept any value,
 * including negatives.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;

public class NewMessageEntity implements Serializable {

	private int system;
	private int letter;
	private int allsystem;
	private int notice;
	private int allfollow;
	private int follow;

	public int getSystem() {
		return system;
	}

	public void setSystem(int system) {
		this.system = system;
	}

	public int getLetter() {
		return letter;
	}

	public void setLetter(int letter) {
		this.letter = letter;
	}

	public int getAllsystem() {
		return allsystem;
	}

	public void setAllsystem(int allsystem) {
		this.allsystem = allsystem;
	}

	public int getNotice() {
		return notice;
	}

	public void setNotice(int notice) {
		this.notice = notice;
	}

	public int getAllfollow() {
		return allfollow;
	}

	public void setAllfollow(int allfollow) {
		this.allfollow = allfollow;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}
}
