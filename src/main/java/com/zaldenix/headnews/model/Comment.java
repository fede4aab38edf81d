/*
 * Holds one comment's author, text, vote counts, star value and topic, with every string starting
 * empty and every count at zero. Replies arrive as a raw JsonElement in backList, and
 * produceBackList parses that into backListComment, a list of nested Comment objects, so backList
 * must be set before that call. isDifferentFrom compares two comments by id alone. Three boolean
 * flags are kept alongside the data but are read by no other method here.
 */
package com.zaldenix.headnews.model;

import com.google.gson.JsonElement;
import com.zaldenix.headnews.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable {
	private String id = "";
	private String ImgSrc = "";
	private String Userid = "";
	private int agreeCount = 0;
	private int againstCount = 0;
	private String UserName = "";
	private String CreateDate = "";
	private String ShuoShuo = "";
	private String ShuoShuoType = "";
	private int star = 0;

	/**
	 * Stays null until setBackList is called; produceBackList calls isJsonArray on it, so it must
	 * be non-null before that.
	 */
	private JsonElement backList;// 评论的评论列表
	private String vip = "";
	private String TopicId = "";
	private String Title = "";
	/**
	 * Starts as an empty list and is replaced as a whole, not appended to, by produceBackList or
	 * setBackListComment.
	 */
	public ArrayList<Comment> backListComment = new ArrayList<Comment>();// 根据backList转换的评论列表

	/**
	 * These flags default to false and are left out of toString.
	 */
	private boolean isAgree;
	private boolean isClick;
	private boolean isTrans;

	public boolean isAgree() {
		return isAgree;
	}

	public void setAgree(boolean agree) {
		isAgree = agree;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean click) {
		isClick = click;
	}

	public boolean isTrans() {
		return isTrans;
	}

	public void setTrans(boolean trans) {
		isTrans = trans;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getTopicId() {
		return TopicId;
	}

	public void setTopicId(String topicId) {
		TopicId = topicId;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public ArrayList<Comment> getBackListComment() {
		return backListComment;
	}

	public void setBackListComment(ArrayList<Comment> backListComment) {
		this.backListComment = backListComment;
	}

	public JsonElement getBackList() {
		return backList;
	}

	public void setBackList(JsonElement backList) {
		this.backList = backList;
	}

	/**
	 * Only ids are compared, so two comments with equal ids count as the same even if their text
	 * or counts differ; two fresh objects both have id "" and so are not different. compareItem
	 * must be non-null.
	 */
	public boolean isDifferentFrom(Comment compareItem) {
		return !id.equals(compareItem.id);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgSrc() {
		return ImgSrc;
	}

	public void setImgSrc(String imgSrc) {
		ImgSrc = imgSrc;
	}

	public String getUserid() {
		return Userid;
	}

	public void setUserid(String userid) {
		Userid = userid;
	}

	public int getAgreeCount() {
		return agreeCount;
	}

	public void setAgreeCount(int agreeCount) {
		this.agreeCount = agreeCount;
	}

	public int getAgainstCount() {
		return againstCount;
	}

	public void setAgainstCount(int againstCount) {
		this.againstCount = againstCount;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getShuoShuo() {
		return ShuoShuo;
	}

	public void setShuoShuo(String shuoShuo) {
		ShuoShuo = shuoShuo;
	}

	public String getShuoShuoType() {
		return ShuoShuoType;
	}

	public void setShuoShuoType(String shuoShuoType) {
		ShuoShuoType = shuoShuoType;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	/**
	 * Prints backList as its raw JSON text and leaves out backListComment and the three boolean
	 * flags.
	 */
	@Override
	public String toString() {
		return "Comment [id=" + id + ", ImgSrc=" + ImgSrc + ", Userid="
				+ Userid + ", agreeCount=" + agreeCount + ", againstCount="
				+ againstCount + ", UserName=" + UserName + ", CreateDate="
				+ CreateDate + ", ShuoShuo=" + ShuoShuo + ", ShuoShuoType="
				+ ShuoShuoType + ", star=" + star + ", backList=" + backList
				+ ", vip=" + vip + ", TopicId=" + TopicId + ", Title=" + Title
				+ "]";
	}

	/**
	 * Turns the raw reply JSON into Comment objects, replacing backListComment when backList is an
	 * array.
	 */
	public void produceBackList(){
		// An object, primitive or JsonNull value skips parsing, so backListComment keeps whatever
		// it held before, initially an empty list.
		if(backList.isJsonArray()){
			// The result is cast to ArrayList, so this throws ClassCastException if toObjectList
			// returns any other List type.
			backListComment = (ArrayList<Comment>)GsonUtils.toObjectList(backList.toString(),Comment.class);
		}
	}

}
