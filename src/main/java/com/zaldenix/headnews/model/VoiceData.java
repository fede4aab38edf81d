/*
 * Holds the details of one audio news item as private String fields behind plain getters and
 * setters that store and return values unchanged. No field has an initializer, so any value never
 * set reads as null rather than "". Even count-like values such as WordCount and ReadCount are
 * Strings, so callers must parse them and handle null or non-numeric text themselves. The explicit
 * empty constructor leaves every field unset.
 */
package com.zaldenix.headnews.model;

public class VoiceData {
	/**
	 * Spelled CreatTime, and the accessors getCreatTime and setCreatTime keep that spelling, so
	 * callers must use it.
	 */
	private String CreatTime;
	private String HardWeight;
	private String Category;
	private String UserName;
	private String Title;
	private String Sound;
	private String Pic;
	private String Flag;
	private String Source;
	private String NewsId;
	private String GroupId;
	private String Auid;
	private String Uid;
	private String DescCn;
	private String Title_cn;
	/**
	 * A String, so a word count of 120 comes back as "120" and must go through Integer.parseInt
	 * before any arithmetic.
	 */
	private String WordCount;
	private String TopicId;
	private String ReadCount;
	/**
	 * The explicit no-arg constructor leaves every field null, so an object built here has no
	 * values until its setters run.
	 */
	public VoiceData() {
	}


	public String getCreatTime() {
		return CreatTime;
	}


	public void setCreatTime(String creatTime) {
		CreatTime = creatTime;
	}


	public String getHardWeight() {
		return HardWeight;
	}


	public void setHardWeight(String hardWeight) {
		HardWeight = hardWeight;
	}


	public String getCategory() {
		return Category;
	}


	public void setCategory(String category) {
		Category = category;
	}


	public String getUserName() {
		return UserName;
	}


	public void setUserName(String userName) {
		UserName = userName;
	}


	public String getTitle() {
		return Title;
	}


	public void setTitle(String title) {
		Title = title;
	}


	public String getSound() {
		return Sound;
	}


	public void setSound(String sound) {
		Sound = sound;
	}


	public String getPic() {
		return Pic;
	}


	public void setPic(String pic) {
		Pic = pic;
	}


	public String getFlag() {
		return Flag;
	}


	public void setFlag(String flag) {
		Flag = flag;
	}


	public String getSource() {
		return Source;
	}


	public void setSource(String source) {
		Source = source;
	}


	public String getNewsId() {
		return NewsId;
	}


	public void setNewsId(String newsId) {
		NewsId = newsId;
	}


	public String getGroupId() {
		return GroupId;
	}


	public void setGroupId(String groupId) {
		GroupId = groupId;
	}


	public String getAuid() {
		return Auid;
	}


	public void setAuid(String auid) {
		Auid = auid;
	}


	public String getUid() {
		return Uid;
	}


	public void setUid(String uid) {
		Uid = uid;
	}


	public String getDescCn() {
		return DescCn;
	}


	public void setDescCn(String descCn) {
		DescCn = descCn;
	}


	public String getTitle_cn() {
		return Title_cn;
	}


	public void setTitle_cn(String title_cn) {
		Title_cn = title_cn;
	}


	public String getWordCount() {
		return WordCount;
	}


	public void setWordCount(String wordCount) {
		WordCount = wordCount;
	}


	public String getTopicId() {
		return TopicId;
	}


	public void setTopicId(String topicId) {
		TopicId = topicId;
	}


	public String getReadCount() {
		return ReadCount;
	}


	public void setReadCount(String readCount) {
		ReadCount = readCount;
	}

}
