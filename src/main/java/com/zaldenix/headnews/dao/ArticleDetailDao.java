/*
 * Keeps the sentence-level rows of articles in the ArticleDetail table, each identified by the
 * triple news_id, ParaId and IdIndex. insertOrUpdateDetails writes a batch in one transaction: it
 * updates rows whose triple already exists and inserts the others with equal created_at and
 * updated_at times. getArticleDetails reads one article's rows back in paragraph and index order.
 * Its static lock is its own and separate from the one in ArticleDao.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headnews.model.ArticleDetail;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailDao {
    public static final String TABLE_NAME = "ArticleDetail";
    public static final String NEWSID = "news_id";
    public static final String TIMING = "Timing";
    public static final String PARAID = "ParaId";
    public static final String IDINDEX = "IdIndex";
    public static final String SENTENCE = "Sentence";
    public static final String ENDTIME = "EndTime";
    public static final String IMGPATH = "ImgPath";
    public static final String SENTENCECN = "Sentence_cn";
    public static final String CREATEDAT = "created_at";
    public static final String UPDATEDAT = "updated_at";
    /**
     * Shared by all instances; it serializes the check-then-write of whole batches.
     */
    private static Object sMutex = new Object();
    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;

    public ArticleDetailDao(Context context) {
        mDBHelper = DBHelper.getInstance(context);
        mDB = mDBHelper.getWritableDatabase();
    }

    /**
     * Each detail is checked against its full triple, so a batch may both refresh existing
     * sentences and add new ones in one call.
     */
    public void insertOrUpdateDetails(List<ArticleDetail> details) {
        synchronized (sMutex) {
            mDB.beginTransaction();
            try {
                for (ArticleDetail n : details) {
                    if (isDetailExist(n)) {
                        updateDetailAction(n);
                        continue;
                    }

                    insertDetailAction(n);
                }
                mDB.setTransactionSuccessful();
            } catch (Exception e) {
                // An exception anywhere in the batch skips setTransactionSuccessful, so
                // endTransaction rolls back every row of this call; the error is only printed.
                e.printStackTrace();
            } finally {
                mDB.endTransaction();
            }
        }
    }

    /**
     * Uses a plain insert, reached only after isDetailExist found no row with the same triple.
     */
    private void insertDetailAction(ArticleDetail detail) {
        ContentValues values = new ContentValues();

        values.put(NEWSID, detail.getNewsId());
        values.put(TIMING, detail.getTiming());
        values.put(PARAID, detail.getParaId());
        values.put(IDINDEX, detail.getIdIndex());
        values.put(SENTENCE, detail.getSentence());
        values.put(ENDTIME, detail.getEndTime());
        values.put(IMGPATH, detail.getImgPath());
        values.put(SENTENCECN, detail.getSentence_cn());

        long currentTime = System.currentTimeMillis();
        values.put(CREATEDAT, currentTime);
        values.put(UPDATEDAT, currentTime);

        mDB.insert(TABLE_NAME, null, values);
    }

    /**
     * news_id and ParaId are part of the match and are not rewritten. IdIndex is written with the
     * same value it is matched on, so it stays unchanged, and created_at keeps its first value.
     */
    private void updateDetailAction(ArticleDetail detail) {
        ContentValues values = new ContentValues();

        values.put(TIMING, detail.getTiming());
        values.put(IDINDEX, detail.getIdIndex());
        values.put(SENTENCE, detail.getSentence());
        values.put(ENDTIME, detail.getEndTime());
        values.put(IMGPATH, detail.getImgPath());
        values.put(SENTENCECN, detail.getSentence_cn());

        values.put(UPDATEDAT, System.currentTimeMillis());

        mDB.update(TABLE_NAME, values, NEWSID + " = ? and " + PARAID + " = ? and " + IDINDEX + " = ?",
                new String[]{detail.getNewsId() + "", detail.getParaId() + "", detail.getIdIndex() + ""});
    }

    /**
     * True when at least one row matches all three key values; the limit of 1 stops at the first
     * match.
     */
    public boolean isDetailExist(ArticleDetail detail) {
        boolean exist = false;

        Cursor cursor = mDB.query(TABLE_NAME, new String[]{NEWSID, PARAID, IDINDEX},
                NEWSID + " = ? and " + PARAID + " = ? and " + IDINDEX + " = ?",
                new String[]{detail.getNewsId() + "", detail.getParaId() + "", detail.getIdIndex() + ""}, null, null, null, "1");

        if (cursor.moveToFirst()) {
            exist = true;
        } else {
            exist = false;
        }

        cursor.close();

        return exist;
    }

    public List<ArticleDetail> getArticleDetails(int newsId) {
        List<ArticleDetail> details = new ArrayList<>();

        // Rows are ordered by ParaId, then by IdIndex for sentences that share a ParaId.
        Cursor cursor = mDB.query(TABLE_NAME, new String[]{NEWSID, TIMING, PARAID, IDINDEX, SENTENCE, ENDTIME, IMGPATH, SENTENCECN},
                NEWSID + " = ?", new String[]{newsId + ""}, null, null, PARAID + " asc, " + IDINDEX + " asc");

        if (cursor.moveToFirst()) {
            do {
                final ArticleDetail detail = fillCursor(cursor);
                details.add(detail);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return details;
    }

    /**
     * Reads by position, so the order must match the projection in getArticleDetails: news_id,
     * Timing, ParaId, IdIndex, Sentence, EndTime, ImgPath, Sentence_cn.
     */
    private ArticleDetail fillCursor(Cursor cursor) {
        ArticleDetail articleDetail = new ArticleDetail();
        articleDetail.setNewsId(cursor.getInt(0));
        articleDetail.setTiming(cursor.getString(1));
        articleDetail.setParaId(cursor.getInt(2));
        articleDetail.setIdIndex(cursor.getInt(3));
        articleDetail.setSentence(cursor.getString(4));
        articleDetail.setEndTime(cursor.getString(5));
        articleDetail.setImgPath(cursor.getString(6));
        articleDetail.setSentence_cn(cursor.getString(7));
        return articleDetail;
    }
}
