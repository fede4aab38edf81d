/*
 * Records likes in the comment_on_comment table so a user's like on a comment is stored once. It
 * uses the writable database from DBHelper. saveData calls findDataByAll and inserts only when no
 * row exists for that comment and user. Both methods are synchronized on the instance, so the
 * check and the insert do not interleave for calls on the same dao.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Likes the user gave to comments and recordings (comment_on_comment), so a like is sent once.
 */
public class CommentAgreeDao {

    public static final String TABLE_NAME = "comment_on_comment";
    public static final String UID = "uid";
    public static final String COMMENT_ID = "comment_id";
    public static final String AGREE = "agree";

    private SQLiteDatabase mDB;

    public CommentAgreeDao(Context context) {
        mDB = DBHelper.getInstance(context).getWritableDatabase();
    }

    /** 1 when this user already liked this comment, else 0. */
    public synchronized int findDataByAll(String commentId, String uid) {
        int found = 0;
        // Only checks whether a row exists; the agree value itself is not read.
        Cursor cursor = mDB.rawQuery("select agree from comment_on_comment where comment_id =? and uid =?",
                new String[]{commentId, uid});
        if (cursor.moveToFirst()) {
            found = 1;
        }
        // The cursor is closed before returning.
        cursor.close();
        return found;
    }

    public synchronized void saveData(String commentId, String uid, String agree) {
        // A repeat like is dropped, and its agree value is not stored.
        if (findDataByAll(commentId, uid) == 1) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(UID, uid);
        values.put(COMMENT_ID, commentId);
        values.put(AGREE, agree);
        mDB.insert(TABLE_NAME, null, values);
    }
}
