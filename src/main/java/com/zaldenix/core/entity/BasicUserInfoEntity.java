/*
 * Holds one user's profile, counters and account values as a plain serializable bean, with every
 * field private and reached only through a getter and setter that store or return it unchanged. No
 * annotations map it, so whatever builds it must call the setters itself; unset int fields read as
 * 0 and unset String fields as null. Numbers are split across types: follower, following, money,
 * amount, relation, result and expireTime are int, while counts such as posts, blogs, albums,
 * friends and views are kept as String and need parsing before arithmetic.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;

public class BasicUserInfoEntity implements Serializable {

	/**
	 * Held as int, while LoginResponse carries expireTime as Long and LogInxmlResult as String, so
	 * copying either in needs a conversion, and a Long beyond the int range cannot fit here.
	 */
	private int expireTime;
	private int result;

	private String username;
	private int follower;
	private int following;
	private String doings;
	/**
	 * An int here, though both login responses deliver money as a String, so the value must be
	 * parsed when filled from them.
	 */
	private int money;
	private String gender;
	private String distance;
	private String icoins;
	private String credits;
	private String friends;
	private String shengwang;
	private String message;
	private String middle_url;
	private String posts;
	private String blogs;
	private String albums;
	private String sharings;

	private int amount;
	private String mobile;
	private String email;
	private String views;

	private String contribute;
	private int relation;
	private String text;
	/**
	 * A String, whereas LoginResponse parses vipStatus as Integer; filling this from it needs a
	 * conversion such as String.valueOf, where a null Integer becomes the text null.
	 */
	private String vipStatus;

	public int getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getFollower() {
		return follower;
	}

	public void setFollower(int follower) {
		this.follower = follower;
	}

	public String getIcoins() {
		return icoins;
	}

	public void setIcoins(String icoins) {
		this.icoins = icoins;
	}

	public String getPosts() {
		return posts;
	}

	public void setPosts(String posts) {
		this.posts = posts;
	}

	public String getCredits() {
		return credits;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public String getSharings() {
		return sharings;
	}

	public void setSharings(String sharings) {
		this.sharings = sharings;
	}

	public String getBlogs() {
		return blogs;
	}

	public void setBlogs(String blogs) {
		this.blogs = blogs;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getFollowing() {
		return following;
	}

	public void setFollowing(int following) {
		this.following = following;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getFriends() {
		return friends;
	}

	public void setFriends(String friends) {
		this.friends = friends;
	}

	public String getShengwang() {
		return shengwang;
	}

	public void setShengwang(String shengwang) {
		this.shengwang = shengwang;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDoings() {
		return doings;
	}

	public void setDoings(String doings) {
		this.doings = doings;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getVipStatus() {
		return vipStatus;
	}

	public void setVipStatus(String vipStatus) {
		this.vipStatus = vipStatus;
	}

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	/**
	 * The accessor keeps the underscore, so bean introspection sees the property as middle_url
	 * rather than a camel-case name.
	 */
	public String getMiddle_url() {
		return middle_url;
	}

	public void setMiddle_url(String middle_url) {
		this.middle_url = middle_url;
	}

	public String getContribute() {
		return contribute;
	}

	public void setContribute(String contribute) {
		this.contribute = contribute;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getAlbums() {
		return albums;
	}

	public void setAlbums(String albums) {
		this.albums = albums;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
