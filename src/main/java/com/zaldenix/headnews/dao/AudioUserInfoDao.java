/*
 * Stores and reads rows of the AudioUserInfo table through a MyDBHelper handed in by the caller.
 * Writes use SQLite replace, so a row with the same primary key is overwritten rather than
 * duplicated. Each single insert and lookup opens the database, does its work and closes it again,
 * and the batch insert just repeats the single insert per element.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headnews.model.AudioUserInfo;

import java.util.ArrayList;
import java.util.List;

public class AudioUserInfoDao implements IAudioUserInfoDao {

	/**
	 * Supplies the database; its AudioUserInfo table has primary key (auid, auname), which is what
	 * replace matches on.
	 */
	private MyDBHelper helper;

	public AudioUserInfoDao(MyDBHelper helper) {
		this.helper = helper;
	}

	@Override
	public void insertAudioUserInfo(AudioUserInfo audioUserInfo) {
		if (audioUserInfo != null) {
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(AUID, audioUserInfo.getAuid());
			values.put(AUNAME, audioUserInfo.getAuname());
			values.put(OTHER, audioUserInfo.getOther());
			values.put(OTHER1, audioUserInfo.getOther1());
			values.put(OTHER2, audioUserInfo.getOther2());
			// Replace deletes any row with the same (auid, auname) and inserts this one, so saving
			// a changed auname under an existing auid adds a second row instead of updating the
			// first.
			db.replace(TABLE_AUDIOUSERINFO, null, values);
			db.close();
		}
	}

	@Override
	public AudioUserInfo getAudioUserInfo(String auid) {
		// A null or empty id returns null at once without opening the database.
		if (auid != null && !"".equals(auid)) {
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor cursor = db.query(TABLE_AUDIOUSERINFO, new String[] { AUID,
					AUNAME, OTHER, OTHER1, OTHER2 }, "auid= ?",
					new String[] { auid }, null, null, null);
			// Only the first matching row is read; because the key also includes auname, one auid
			// can match several rows.
			if (cursor.moveToFirst()) {
				AudioUserInfo audioUserInfo = new AudioUserInfo();
				audioUserInfo.setAuid(cursor.getString(cursor
						.getColumnIndex(AUID)));
				audioUserInfo.setAuname(cursor.getString(cursor
						.getColumnIndex(AUNAME)));
				audioUserInfo.setOther(cursor.getString(cursor
						.getColumnIndex(OTHER)));
				audioUserInfo.setOther1(cursor.getString(cursor
						.getColumnIndex(OTHER1)));
				audioUserInfo.setOther2(cursor.getString(cursor
						.getColumnIndex(OTHER2)));

				cursor.close();
				db.close();
				return audioUserInfo;
			}
			cursor.close();
			db.close();
		}
		return null;
	}

	@Override
	public void insertAudioUserInfos(List<AudioUserInfo> list) {
		if (list != null && list.size() > 0) {
			for (AudioUserInfo audioUserInfo : list) {
				// Each element is written separately, so there is no shared transaction: a failure
				// part way leaves the earlier elements stored. Null elements are skipped by the
				// single insert.
				insertAudioUserInfo(audioUserInfo);
			}
		}
	}

	@Override
	public List<AudioUserInfo> getAllAudioUserInfos() {
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor cursor = db.query(TABLE_AUDIOUSERINFO, null, null, null, null,
				null, null);
		if (cursor.moveToFirst()) {
			List<AudioUserInfo> audioUserInfos = new ArrayList<AudioUserInfo>();
			do {
				AudioUserInfo audioUserInfo = new AudioUserInfo();
				audioUserInfo.setAuid(cursor.getString(cursor
						.getColumnIndex(AUID)));
				audioUserInfo.setAuname(cursor.getString(cursor
						.getColumnIndex(AUNAME)));
				audioUserInfo.setOther(cursor.getString(cursor
						.getColumnIndex(OTHER)));
				audioUserInfo.setOther1(cursor.getString(cursor
						.getColumnIndex(OTHER1)));
				audioUserInfo.setOther2(cursor.getString(cursor
						.getColumnIndex(OTHER2)));
				audioUserInfos.add(audioUserInfo);
			} while (cursor.moveToNext());

			cursor.close();
			return audioUserInfos;

		}
		cursor.close();
		// An empty table yields null, not an empty list, so callers must check for null.
		return null;
	}

}
