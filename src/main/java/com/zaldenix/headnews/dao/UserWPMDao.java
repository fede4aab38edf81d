/*
 * Stores reading-speed (WPM) records per user and news item in the user_wpm table, with every
 * lookup keyed by string ids. Reads are synchronized on the instance and return strings: either
 * one wpm value or a comma-joined list of news ids. Both writes use SQLite INSERT OR REPLACE, one
 * with the full record from the API bean, one with just uid, wpm and newsid.
 */
package com.zaldenix.headnews.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.zaldenix.headnews.httpapi.GetUserWPMApi;

/**
 * 用户阅读速度(WPM)记录
 */

public class UserWPMDao {

    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;
    public static final String TABLE_NAME = "user_wpm";
    public static final String UID = "uid";
    public static final String WPM = "wpm";
    public static final String TIME = "time";
    public static final String TIMECOUNT = "timecount";
    public static final String WORDCOUNT = "wordcount";
    public static final String TITLE = "title";
    public static final String NEWSID = "newsid";

    public UserWPMDao(Context context) {
        mDBHelper = DBHelper.getInstance(context);
        mDB = mDBHelper.getWritableDatabase();
    }

    public synchronized String findDataById(String newsid, String uid) {
        // Returned unchanged as the empty string when no row matches.
        String wpm = "";
        Cursor cursor = mDB.rawQuery("select wpm from user_wpm " +
                "where newsid =? and " +
                "uid =?", new String[]{newsid, uid});
        boolean hasNext = cursor.moveToNext();
        if (hasNext) {
            // Only the first matching row's wpm is read.
            wpm = cursor.getString(0);
        }
        cursor.close();
        return wpm;
    }

    /**
     * Despite the name, this builds a list of news ids, not wpm values.
     */
    public synchronized String findWpmById(String uid) {
        StringBuilder wpmList = new StringBuilder(256);
        Cursor cursor = mDB.rawQuery("select wpm , newsid from user_wpm " +
                "where wpm is not null and uid =?", new String[]{uid});
        while (cursor.moveToNext()) {
            String wpm = cursor.getString(0);
            // Skips rows whose wpm is empty or "0". Example: rows (250, 7), (0, 8), (180, 9) give
            // "7,9,".
            if (!TextUtils.isEmpty(wpm) && !"0".equals(wpm)) {
                wpmList.append(cursor.getString(1));
                wpmList.append(",");
            }
        }
        cursor.close();
        String result = wpmList.toString();
        Log.e("UserWPMDao", "findWpmById " + result);
        // Strips the trailing comma, so "7,9," becomes "7,9"; an empty result is returned as is.
        if (!TextUtils.isEmpty(result) && result.length() > 1 && result.endsWith(",")) {
            return result.substring(0, result.length() - 1);
        }
        return result;
    }
    public void updateData(String uid, GetUserWPMApi.RecentRV.DataBean bean) {
        mDB.execSQL("insert or replace into user_wpm " +
                "(uid,wpm,time,timecount,wordcount,title,newsid " +
                ") values(?,?,?,?,?,?,?)",
                new Object[]{uid, bean.getWpm(), bean.getTime(), bean.getTimecount(),
                        bean.getWordcount(), bean.getTitle(), bean.getNewsid()});
    }
    public void updateData(String uid, String newsid, String wpm) {
        // On a key conflict REPLACE deletes the old row before inserting, so time, counts and
        // title left out here are reset to their column defaults.
        mDB.execSQL("insert or replace into user_wpm " +
                "(uid,wpm,newsid " +
                ") values(?,?,?)",
                new Object[]{uid, wpm, newsid});
    }


}
