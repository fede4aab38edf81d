/*
 * Stores and reads news articles in the SQLite table Article, one row per NewsId, through a
 * writable database obtained from DBHelper when the object is built. Batch writes go through
 * insertAndRefreshArticles, which in one transaction updates rows whose NewsId already exists and
 * inserts the rest, stamping updated_at with the current epoch milliseconds. The clearOldData
 * methods later delete rows whose updated_at is older than a cutoff, so articles that are re-sent
 * and refreshed survive the purge. Readers build Article objects either by column name or, through
 * fillWithCursor, by column position, so the projection order in the queries and in that helper
 * must stay in step. Both insert paths hold a class-wide lock so that existence checks and writes
 * from different instances don't interleave.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headnews.model.Article;

import java.util.ArrayList;
import java.util.List;

public class ArticleDao {
    /**
     * Column names used by the queries below. CreatTime holds the article's own time string, while
     * created_at and updated_at hold local epoch milliseconds written by this class.
     */
    public static final String TABLE_NAME = "Article";
    public static final String NEWSID = "NewsId";
    public static final String TOPICID = "TopicId";
    public static final String WORDCOUNT = "WordCount";
    public static final String DESCCN = "DescCn";
    public static final String FLAG = "Flag";
    public static final String TITLECN = "Title_cn";
    public static final String HARDWEIGHT = "HardWeight";
    public static final String TITLE = "Title";
    public static final String CREATTIME = "CreatTime";
    public static final String SOURCE = "Source";
    public static final String CATEGORY = "Category";
    public static final String SOUND = "Sound";
    public static final String PIC = "Pic";
    public static final String READCOUNT = "ReadCount";
    public static final String CREATEDAT = "created_at";
    public static final String UPDATEDAT = "updated_at";
    public static final String AUID = "Auid";
    public static final String AUNAME = "Auname";
    public static final String TEXTS = "Texts";
    /**
     * Static, so one lock is shared by every ArticleDao instance; it guards only insertArticle and
     * insertAndRefreshArticles, not the reads or deletes.
     */
    private static Object sMutex = new Object();
    private DBHelper mDBHelper;
    private SQLiteDatabase mDB;

    /**
     * Opens the writable database once; every method reuses mDB.
     */
    public ArticleDao(Context context) {
        mDBHelper = DBHelper.getInstance(context);
        mDB = mDBHelper.getWritableDatabase();
    }

    /**
     * Adds the article only when no row has its NewsId; an existing row is left untouched, unlike
     * in insertAndRefreshArticles, which updates it. The check and the insert run under sMutex, so
     * two callers can't both see the id as missing.
     */
    public void insertArticle(Article article) {
        synchronized (sMutex) {
            if (isArticleExist(article)) {
                return;
            }

            insertArticleAction(article);
        }
    }

    /**
     * Steps to the next-lower NewsId and wraps to the highest one when none is lower. With ids 5,
     * 8 and 12: currentID 8 gives 5, currentID 5 finds nothing below it and returns 12, and an
     * empty table returns null.
     */
    public Article getArticleForLive(int currentID) {
        Article a = getNextArticle(currentID);
        if (a == null) {
            a = getMaxIdArticle();
        }
        return a;
    }

    /**
     * Returns the row with the largest NewsId, or null on an empty table. Columns are looked up by
     * name, so a missing column throws IllegalArgumentException; created_at and updated_at are
     * read but not stored on the result.
     */
    public Article getMaxIdArticle() {
        Article tmpNews = null;
        String sql = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + NEWSID + " DESC LIMIT 1";
        Cursor c = mDB.rawQuery(sql, null);
        if (c.moveToNext()) {
            final int newsID = c.getInt(c.getColumnIndexOrThrow(NEWSID));
            final int topicID = c.getInt(c.getColumnIndexOrThrow(TOPICID));
            final int wordCount = c.getInt(c.getColumnIndexOrThrow(WORDCOUNT));
            final String descCN = c.getString(c.getColumnIndexOrThrow(DESCCN));
            final int flag = c.getInt(c.getColumnIndexOrThrow(FLAG));
            final String title_CN = c.getString(c.getColumnIndexOrThrow(TITLECN));
            final int hardWeight = c.getInt(c.getColumnIndexOrThrow(HARDWEIGHT));
            final String title = c.getString(c.getColumnIndexOrThrow(TITLE));
            final String creatTime = c.getString(c.getColumnIndexOrThrow(CREATTIME));
            final String source = c.getString(c.getColumnIndexOrThrow(SOURCE));
            final int category = c.getInt(c.getColumnIndexOrThrow(CATEGORY));
            final String sound = c.getString(c.getColumnIndexOrThrow(SOUND));
            final String pic = c.getString(c.getColumnIndexOrThrow(PIC));
            final int readCount = c.getInt(c.getColumnIndexOrThrow(READCOUNT));
            final String createdAt = c.getString(c.getColumnIndexOrThrow(CREATEDAT));
            final String updatedAt = c.getString(c.getColumnIndexOrThrow(UPDATEDAT));
            final String auid = c.getString(c.getColumnIndexOrThrow(AUID));
            final String auname = c.getString(c.getColumnIndexOrThrow(AUNAME));
            final String texts = c.getString(c.getColumnIndexOrThrow(TEXTS));
            //处理数据
            tmpNews = new Article();
            tmpNews.setNewsId(newsID);
            tmpNews.setTopicId(topicID);
            tmpNews.setWordCount(wordCount);
            tmpNews.setDescCn(descCN);
            tmpNews.setFlag(flag);
            tmpNews.setTitle_cn(title_CN);
            tmpNews.setHardWeight(hardWeight);
            tmpNews.setTitle(title);
            tmpNews.setCreatTime(creatTime);
            tmpNews.setSource(source);
            tmpNews.setCategory(category);
            tmpNews.setSound(sound);
            tmpNews.setPic(pic);
            tmpNews.setReadCount(readCount);
            tmpNews.setAuid(auid);
            tmpNews.Auname = auname;
            tmpNews.Texts = texts;

        }
        c.close();
        return tmpNews;
    }

    /**
     * Same mapping as getMaxIdArticle, but picks the largest NewsId strictly below currentID, so
     * the current article itself is never returned.
     */
    public Article getNextArticle(int currentID) {
        Article tmpNews = null;
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + NEWSID + " < ? ORDER BY " + NEWSID + " DESC LIMIT 1";
        Cursor c = mDB.rawQuery(sql, new String[]{currentID + ""});
        if (c.moveToNext()) {
            final int newsID = c.getInt(c.getColumnIndexOrThrow(NEWSID));
            final int topicID = c.getInt(c.getColumnIndexOrThrow(TOPICID));
            final int wordCount = c.getInt(c.getColumnIndexOrThrow(WORDCOUNT));
            final String descCN = c.getString(c.getColumnIndexOrThrow(DESCCN));
            final int flag = c.getInt(c.getColumnIndexOrThrow(FLAG));
            final String title_CN = c.getString(c.getColumnIndexOrThrow(TITLECN));
            final int hardWeight = c.getInt(c.getColumnIndexOrThrow(HARDWEIGHT));
            final String title = c.getString(c.getColumnIndexOrThrow(TITLE));
            final String creatTime = c.getString(c.getColumnIndexOrThrow(CREATTIME));
            final String source = c.getString(c.getColumnIndexOrThrow(SOURCE));
            final int category = c.getInt(c.getColumnIndexOrThrow(CATEGORY));
            final String sound = c.getString(c.getColumnIndexOrThrow(SOUND));
            final String pic = c.getString(c.getColumnIndexOrThrow(PIC));
            final int readCount = c.getInt(c.getColumnIndexOrThrow(READCOUNT));
            final String createdAt = c.getString(c.getColumnIndexOrThrow(CREATEDAT));
            final String updatedAt = c.getString(c.getColumnIndexOrThrow(UPDATEDAT));
            final String auid = c.getString(c.getColumnIndexOrThrow(AUID));
            final String auname = c.getString(c.getColumnIndexOrThrow(AUNAME));
            final String texts = c.getString(c.getColumnIndexOrThrow(TEXTS));
            //处理数据
            tmpNews = new Article();
            tmpNews.setNewsId(newsID);
            tmpNews.setTopicId(topicID);
            tmpNews.setWordCount(wordCount);
            tmpNews.setDescCn(descCN);
            tmpNews.setFlag(flag);
            tmpNews.setTitle_cn(title_CN);
            tmpNews.setHardWeight(hardWeight);
            tmpNews.setTitle(title);
            tmpNews.setCreatTime(creatTime);
            tmpNews.setSource(source);
            tmpNews.setCategory(category);
            tmpNews.setSound(sound);
            tmpNews.setPic(pic);
            tmpNews.setReadCount(readCount);
            tmpNews.setAuid(auid);
            tmpNews.Auname = auname;
            tmpNews.Texts = texts;

        }
        c.close();
        return tmpNews;
    }

    /**
     * getTitle_cn() and getTitle() are dereferenced with toString(), so a null value in either
     * title throws NullPointerException here. created_at and updated_at both get the same current
     * time in milliseconds.
     */
    private void insertArticleAction(Article article) {
        ContentValues values = new ContentValues();

        values.put(NEWSID, article.getNewsId());
        values.put(TOPICID, article.getTopicId());
        values.put(WORDCOUNT, article.getWordCount());
        values.put(DESCCN, article.getDescCn());
        values.put(FLAG, article.getFlag());
        values.put(TITLECN, article.getTitle_cn().toString());
        values.put(HARDWEIGHT, article.getHardWeight());
        values.put(TITLE, article.getTitle().toString());
        values.put(CREATTIME, article.getCreatTime());
        values.put(SOURCE, article.getSource());
        values.put(CATEGORY, article.getCategory());
        values.put(SOUND, article.getSound());
        values.put(PIC, article.getPic());
        values.put(READCOUNT, article.getReadCount());
        values.put(TEXTS, article.Texts);

        long currentTime = System.currentTimeMillis();
        values.put(CREATEDAT, currentTime);
        values.put(UPDATEDAT, currentTime);

        values.put(AUID, article.getAuid());
        values.put(AUNAME, article.Auname);
        // replace() issues INSERT OR REPLACE, so a row that conflicts with a unique constraint of
        // the table is overwritten instead of the insert failing.
        mDB.replace(TABLE_NAME, null, values);
    }


    /**
     * Upserts a batch in one transaction under sMutex: NewsIds already present go through
     * updateArticleAction, which keeps created_at, and new ones go through insertArticleAction.
     */
    public void insertAndRefreshArticles(List<Article> articles) {
        synchronized (sMutex) {
            mDB.beginTransaction();
            try {
                for (Article n : articles) {
                    if (isArticleExist(n)) {
                        updateArticleAction(n);
                        continue;
                    }

                    insertArticleAction(n);
                }
                mDB.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception, such as a null title, skips setTransactionSuccessful, so
                // endTransaction rolls back the whole batch; the error is only printed and does
                // not reach the caller.
                e.printStackTrace();
            } finally {
                mDB.endTransaction();
            }
        }
    }

    public Article getArticle(int articleId) {
        Article article = null;

        // The projection order matters because fillWithCursor reads the first fourteen columns by
        // positions 0 to 13. At most one row is read, and the result stays null when no row has
        // articleId.
        Cursor cursor = mDB.query(TABLE_NAME,
                new String[]{NEWSID, TOPICID, WORDCOUNT, DESCCN, FLAG, TITLECN, HARDWEIGHT, TITLE,
                        CREATTIME, SOURCE, CATEGORY, SOUND, PIC, READCOUNT, AUID, AUNAME, TEXTS},
                NEWSID + " = ?", new String[]{articleId + ""}, null, null, null, "1");

        if (cursor.moveToFirst()) {
            article = fillWithCursor(cursor);
            cursor.close();
        } else {
            cursor.close();
        }

        return article;
    }

    /**
     * Runs one query per id and keeps the input order; ids with no row are skipped, and a repeated
     * id yields the article twice.
     */
    public List<Article> getArticles(List<Integer> ids) {
        List<Article> articles = new ArrayList<>();
        for (Integer id : ids) {
            Article article = getArticle(id);
            if (article != null) {
                articles.add(article);
            }
        }
        return articles;
    }

    public List<Article> getLatestArticles(int count) {
        // Passes 119 so that no category filter is applied.
        return getLatestArticles(count, 119);
    }

    // category 119 means all categories
    public List<Article> getLatestArticles(int count, int category) {
        List<Article> articles = new ArrayList<Article>();

        String whereSection = null;
        String[] arguments = null;
        // Any other category value adds a CATEGORY = ? filter; 119 leaves both the selection and
        // its arguments null, so every row qualifies.
        if (category != 119) {
            whereSection = CATEGORY + " = ?";
            arguments = new String[]{"" + category};
        }
        // Sorts newest first by datetime(CreatTime), and NewsId descending breaks ties. A
        // CreatTime that datetime() can't parse becomes NULL and, since SQLite orders NULL lowest,
        // sinks to the end. count is passed as the LIMIT, so 0 returns an empty list.
        Cursor cursor = mDB.query(TABLE_NAME, new String[]{NEWSID, TOPICID, WORDCOUNT, DESCCN, FLAG, TITLECN, HARDWEIGHT, TITLE,
                        CREATTIME, SOURCE, CATEGORY, SOUND, PIC, READCOUNT, AUID, AUNAME, TEXTS},
                whereSection, arguments,
                null, null, "datetime(" + CREATTIME + ") desc, " + NEWSID + " desc", "" + count);

        if (cursor.moveToFirst()) {
            do {
                final Article article = fillWithCursor(cursor);
                articles.add(article);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return articles;
    }

    public void deleteArticle(int newsId) {
        mDB.delete(TABLE_NAME, NEWSID + " = ?", new String[]{newsId + ""});
    }

    /**
     * startTimestamp is compared with updated_at, which this class writes as epoch milliseconds.
     */
    public void deleteByTimestamp(long startTimestamp) {
        mDB.delete(TABLE_NAME, UPDATEDAT + " < ?", new String[]{startTimestamp + ""});
    }

    public void deleteByTimestampExceptIds(long startTimestamp, List<Integer> ids) {
        // The ids are written into the SQL text rather than bound: for example [3, 7, 9] becomes
        // (3,7,9). An empty list becomes (), which SQLite accepts and which exempts no row.
        String idsString = "(" + makeIdsString(ids) + ")";

        mDB.delete(TABLE_NAME, UPDATEDAT + " < ? and " + NEWSID + " not in " + idsString, new String[]{startTimestamp + ""});
    }

    /**
     * Joins the ids with commas and no spaces, placing the separator before every element except
     * the first.
     */
    private String makeIdsString(List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int j = 0; j < ids.size(); j++) {
            if (j == 0) {
                b.append(ids.get(j));
            } else {
                b.append(",").append(ids.get(j));
            }
        }
        return b.toString();
    }

    /**
     * The cutoff is now minus duration in milliseconds; a duration of 86,400,000 deletes rows that
     * were not inserted or refreshed in the last 24 hours.
     */
    public void clearOldData(long duration) {
        long nowTimestamp = System.currentTimeMillis();
        long startTimestamp = nowTimestamp - duration;

        deleteByTimestamp(startTimestamp);
    }

    /**
     * Uses the same cutoff as clearOldData, but rows whose NewsId is in idsTodel are kept.
     */
    public void clearOldDataExceptIds(long duration, List<Integer> idsTodel) {
        long nowTimestamp = System.currentTimeMillis();
        long startTimestamp = nowTimestamp - duration;
        deleteByTimestampExceptIds(startTimestamp, idsTodel);

    }

    /**
     * Rewrites every content column of the row with this NewsId and bumps updated_at, leaving
     * created_at at its first-insert value. Null titles throw NullPointerException here just as in
     * insertArticleAction.
     */
    private void updateArticleAction(Article article) {
        ContentValues values = new ContentValues();

        values.put(NEWSID, article.getNewsId());
        values.put(TOPICID, article.getTopicId());
        values.put(WORDCOUNT, article.getWordCount());
        values.put(DESCCN, article.getDescCn());
        values.put(FLAG, article.getFlag());
        values.put(TITLECN, article.getTitle_cn().toString());
        values.put(HARDWEIGHT, article.getHardWeight());
        values.put(TITLE, article.getTitle().toString());
        values.put(CREATTIME, article.getCreatTime());
        values.put(SOURCE, article.getSource());
        values.put(CATEGORY, article.getCategory());
        values.put(SOUND, article.getSound());
        values.put(PIC, article.getPic());
        values.put(READCOUNT, article.getReadCount());

        values.put(AUID, article.getAuid());
        values.put(AUNAME, article.Auname);
        values.put(TEXTS, article.Texts);

        values.put(UPDATEDAT, System.currentTimeMillis());

        mDB.update(TABLE_NAME, values, NEWSID + " = ?",
                new String[]{article.getNewsId() + ""});
    }

    public boolean isArticleExist(Article article) {
        return isArticleExist(article.getNewsId());
    }

    /**
     * Selects only NewsId with a limit of 1, so the check reads at most one row.
     */
    public boolean isArticleExist(int newsId) {
        boolean exist = false;

        Cursor cursor = mDB.query(TABLE_NAME, new String[]{NEWSID},
                NEWSID + " = ?", new String[]{"" + newsId}, null, null, null, "1");

        if (cursor.moveToFirst()) {
            exist = true;
        } else {
            exist = false;
        }

        cursor.close();

        return exist;
    }

    /**
     * Columns 0 to 13 are read by position and must follow the projection order used in getArticle
     * and getLatestArticles; the last three are found by name. HardWeight is read as a double
     * here.
     */
    private Article fillWithCursor(Cursor cursor) {
        Article article = new Article();
        article.setNewsId(cursor.getInt(0));
        article.setTopicId(cursor.getInt(1));
        article.setWordCount(cursor.getInt(2));
        article.setDescCn(cursor.getString(3));
        article.setFlag(cursor.getInt(4));
        article.setTitle_cn(cursor.getString(5));
        article.setHardWeight(cursor.getDouble(6));
        article.setTitle(cursor.getString(7));
        article.setCreatTime(cursor.getString(8));
        article.setSource(cursor.getString(9));
        article.setCategory(cursor.getInt(10));
        article.setSound(cursor.getString(11));
        article.setPic(cursor.getString(12));

        article.setReadCount(cursor.getInt(13));

        article.setAuid(cursor.getString(cursor.getColumnIndex(AUID)));
        article.Auname = cursor.getString(cursor.getColumnIndex(AUNAME));
        article.Texts = cursor.getString(cursor.getColumnIndex(TEXTS));

        return article;
    }
}
