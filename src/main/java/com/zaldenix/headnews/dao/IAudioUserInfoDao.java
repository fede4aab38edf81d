/*
 * Names the AudioUserInfo table and its columns and declares the operations that both
 * AudioUserInfoDao and HeadlinesMyDbManager implement.
 */
package com.zaldenix.headnews.dao;

import com.zaldenix.headnews.model.AudioUserInfo;

import java.util.List;

/**
 * 音频用户信息表
 */
public interface IAudioUserInfoDao {

	/**
	 * These names must match the table MyDBHelper creates, since AudioUserInfoDao builds its
	 * queries and values from them.
	 */
	String TABLE_AUDIOUSERINFO = "AudioUserInfo";
	String AUID = "auid";
	String AUNAME = "auname";
	String OTHER = "other";
	String OTHER1 = "other1";
	String OTHER2 = "other2";

	/**
	 * 插入或更新语音用户详细信息表
	 * 
	 */
	void insertAudioUserInfo(AudioUserInfo audioUserInfo);

	/**
	 * 查询语音用户详细信息
	 * 
	 */
	AudioUserInfo getAudioUserInfo(String Auid);

	/**
	 * 插入或更新语音用户详细信息
	 * 
	 */
	void insertAudioUserInfos(List<AudioUserInfo> audioUserInfo);

	/**
	 * 查询所有语音士用户详细信息
	 * 
	 */
	List<AudioUserInfo> getAllAudioUserInfos();

}
