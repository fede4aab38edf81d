/*
 * Holds one process-wide AudioUserInfoDao and forwards each interface call to it under this
 * object's lock, so calls from different threads run one at a time. init must run before the first
 * getInstence, because the constructor builds MyDBHelper from the static context; after the
 * instance exists, init no longer affects it.
 */
package com.zaldenix.headnews.dao;

import android.content.Context;

import com.zaldenix.headnews.model.AudioUserInfo;

import java.util.List;

/**
 * 音频用户信息表
 */
public class HeadlinesMyDbManager implements IAudioUserInfoDao {

	private static Context context;
	private static MyDBHelper dbHelper;
	private AudioUserInfoDao audioUserInfoDao;
	private static HeadlinesMyDbManager instence;

	private HeadlinesMyDbManager() {
	}

	public static void init(Context c) {
		context = c;
	}

	private HeadlinesMyDbManager(Context context) {
		HeadlinesMyDbManager.context = context;
		dbHelper = new MyDBHelper(HeadlinesMyDbManager.context);
		audioUserInfoDao = new AudioUserInfoDao(dbHelper);
	}

	public static synchronized HeadlinesMyDbManager getInstence() {
		if (instence == null) {
			instence = new HeadlinesMyDbManager(context);
		}
		return instence;
	}

	@Override
	public synchronized void insertAudioUserInfo(AudioUserInfo audioUserInfo) {
		audioUserInfoDao.insertAudioUserInfo(audioUserInfo);

	}

	@Override
	public synchronized AudioUserInfo getAudioUserInfo(String auid) {
		return audioUserInfoDao.getAudioUserInfo(auid);
	}

	@Override
	public synchronized void insertAudioUserInfos(List<AudioUserInfo> list) {
		audioUserInfoDao.insertAudioUserInfos(list);
	}

	@Override
	public synchronized List<AudioUserInfo> getAllAudioUserInfos() {
		return audioUserInfoDao.getAllAudioUserInfos();
	}

}
