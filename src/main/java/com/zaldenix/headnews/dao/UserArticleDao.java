/*
 * Records which news items each user has collected, in the User_Article table of the database
 * opened through DBHelper's writable connection. Each row links one news id to one user id with
 * creation and update times in milliseconds. Inserts and deletes lock a static object shared by
 * every instance, so the existence check and the insert in userCollectArticle run as one step
 * against other writers in this class. Uncollecting looks up the row id first, then deletes by
 * that id.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户收藏新闻信息操作
 */

public class UserArticleDao {
    /**
     * Static, so the lock is shared across all instances; the DAO's write paths synchronize on it.
     */
    private static Object sMutex = new Object();

    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;

    public static final String TABLE_NAME = "User_Article";
    public static final String ID = "id";
    public static final String NEWSID = "news_id";
    public static final String USERID = "user_id";
    public static final String CREATEDAT = "created_at";
    public static final String UPDATEDAT = "updated_at";

    public UserArticleDao(Context context) {
        mDBHelper = DBHelper.getInstance(context);
        mDB = mDBHelper.getWritableDatabase();
    }

    public List<Integer> getCollectedArticleIds() {
        List<Integer> ids = new ArrayList<>();

        // The first argument true makes this a DISTINCT query, so a news id collected by several
        // users appears once; no ordering is given.
        Cursor cursor = this.mDB.query(true, TABLE_NAME, new String[]{NEWSID}, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                ids.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ids;
    }

    /**
     * 判断用户是否收藏了该新闻
     */
    public boolean isArticleCollectedByUser(int userId, int newsId) {
        Cursor cursor = this.mDB.query(TABLE_NAME, new String[]{ID},
                NEWSID + " = ? and " + USERID + " = ?",
                new String[]{""+newsId, ""+userId}, null, null, null, "1");
        // moveToFirst returns true only when at least one matching row exists.
        boolean result = cursor.moveToFirst();
        cursor.close();

        return result;
    }

    /**
     * 用户收藏新闻
     */
    public void userCollectArticle(int userId, int newsId) {
        synchronized (sMutex) {
            // The check runs inside the lock, so a second call for the same pair returns here
            // instead of inserting a duplicate row.
            if (isArticleCollectedByUser(userId, newsId)) {
                return;
            }

            ContentValues cv = new ContentValues();
            cv.put(NEWSID, newsId);
            cv.put(USERID, userId);
            // One timestamp fills both columns; created_at later drives newest-first ordering.
            long currentTime = System.currentTimeMillis();
            cv.put(CREATEDAT, currentTime);
            cv.put(UPDATEDAT, currentTime);

            this.mDB.insert(TABLE_NAME, null, cv);
        }
    }

    public void deleteCollectionRecord(int recordId) {
        synchronized (sMutex) {
            this.mDB.delete(TABLE_NAME,
                    ID + " = ?", new String[]{""+recordId});
        }
    }

    /**
     * 用户取消收藏新闻
     */
    public void userDiscollectArticle(int userId, int newsId) {
        Cursor cursor = this.mDB.query(TABLE_NAME, new String[]{ID},
                NEWSID + " = ? and " + USERID + " = ?",
                new String[]{""+newsId, ""+userId}, null, null, null, "1");
        // At most one row is removed per call, the first match returned.
        if (cursor.moveToFirst()) {
            deleteCollectionRecord(cursor.getInt(0));
        }
        cursor.close();
    }

    /**
     * 获取用户收藏的新闻ids
     */
    public List<Integer> getUserCollectedArticleIds(int userId) {
        List<Integer> ids = new ArrayList<>();

        Cursor cursor = this.mDB.query(TABLE_NAME, new String[]{NEWSID}, USERID + " = ?",
                new String[]{""+userId}, null, null, CREATEDAT + " desc");
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                ids.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return ids;
    }
}
