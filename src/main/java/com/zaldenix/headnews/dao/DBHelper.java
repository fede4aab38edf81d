/*
 * Defines the main app database, version 12, with tables for articles, their sentence details,
 * user collections, read marks, comments, shopping cart, search history, speech scores and reading
 * speed. onCreate builds the whole current schema in one pass, so a fresh install never goes
 * through onUpgrade. onUpgrade runs a chain of steps keyed on the old version, falling from each
 * case into the next, so an old database gets every later step in order. A shared instance is
 * available through getInstance, though the constructor is public too.
 */
package com.zaldenix.headnews.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldenix.module.toolbox.DBUtil;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	private static final String TAG = "DBHelper";
	private static final String DB_NAME = "mydb.db";
	private static final int DB_VERSION = 12;
	/**
	 * Created on the first getInstance call; later calls return it and ignore their context
	 * argument.
	 */
	private static DBHelper sInstance;

	public static DBHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DBHelper(context);
		}
		return sInstance;
	}

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		sql.append("create table Article").append(" (NewsId integer primary key,");
		sql.append("TopicId integer,");
		sql.append("WordCount integer,");
		sql.append("DescCn text,");
		sql.append("Flag integer,");
		sql.append("Title_cn text,");
		sql.append("HardWeight integer,");
		sql.append("Title text,");
		sql.append("CreatTime text,");
		sql.append("Source text,");
		sql.append("Category integer,");
		sql.append("Sound text,");
		sql.append("Pic text,");
		sql.append("ReadCount integer,");
		sql.append("created_at text,");
		sql.append("updated_at text,");
		// Rows inserted without an Auid get the string '0'.
		sql.append("Auid text default '0', ");
		sql.append("Auname text, ");
		sql.append("Texts text)");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table ArticleDetail").append(" (news_id integer,");
		sql.append("Timing text,");
		sql.append("ParaId integer,");
		sql.append("IdIndex integer,");
		sql.append("Sentence text,");
		sql.append("EndTime text,");
		sql.append("ImgPath text,");
		sql.append("Sentence_cn text,");
		sql.append("created_at text,");
		sql.append("updated_at text, ");
		// One row per sentence: a news id plus paragraph and index within it.
		sql.append("primary key(news_id, ParaId,IdIndex) )");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table User_Article").append(" (id integer primary key autoincrement,");
		sql.append("user_id integer,");
		sql.append("news_id integer,");
		sql.append("created_at text,");
		sql.append("updated_at text)");
		db.execSQL(sql.toString());

		sql.setLength(0);
		// Deleting an Article row first deletes all ArticleDetail rows whose news_id equals its
		// NewsId, so cached sentences never outlive their article.
		sql.append("create trigger clear_detail_cache").append(" before delete on Article").append(" begin ");
		sql.append("delete from ArticleDetail where news_id = old.NewsId;").append(" end");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table Have_Read (");
		sql.append("NewsId integer,");
		sql.append("Date text,");
		sql.append("IsRead integer default 0,");
		sql.append("UserId integer,");
		// At most one read mark per news item per user.
		sql.append("primary key(NewsId,UserId) )");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("CREATE TABLE [PersonTable] (");
		sql.append("[date1] TEXT,");
		sql.append("[isselct] TEXT,");
		sql.append("[userid] TEXT)");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table comment_on_comment (" + "uid text," + "comment_id text," + "agree text)");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table shop_cart (");
		sql.append("appImg text,");
		sql.append("appInfo text,");
		sql.append("appName text,");
		sql.append("appPrice text,");
		sql.append("authorImg text,");
		sql.append("authorInfo text,");
		sql.append("bookAuthor text,");
		sql.append("bookPrice text,");
		sql.append("classImg text,");
		sql.append("classInfo text,");
		sql.append("classPrice text,");
		sql.append("contentImg text,");
		sql.append("contentInfo text,");
		sql.append("createTime text,");
		sql.append("desc text,");
		sql.append("editImg text,");
		sql.append("editInfo text,");
		sql.append("flg text,");
		sql.append("groups text,");
		sql.append("id text,");
		sql.append("imgSrc text,");
		sql.append("name text,");
		sql.append("pkg text,");
		sql.append("publishHouse text,");
		sql.append("totalPrice text,");
		sql.append("types text,");
		sql.append("updateTime text,");
		sql.append("bookId text,");
		sql.append("uid text,");
		sql.append("number integer default 0,");
		// One cart row per user and item id; adding the same item again has to update number
		// instead of inserting.
		sql.append("primary key(uid,id))");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table search_history (").append("uid text,").append("content text,")
				.append("primary key(uid,content))");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table if not exists voa_evaluate (");
		sql.append("uid text,");
		sql.append("content text,");
		sql.append("voaid integer,");
		sql.append("contentid integer,");
		sql.append("wordscore text,");
		sql.append("totalscore integer,");
		sql.append("audiopath text, ");
		sql.append("audiourl text,");
		sql.append("primary key(uid,contentid))");
		db.execSQL(sql.toString());

		sql.setLength(0);
		sql.append("create table if not exists user_wpm (");
		sql.append("uid text, ");
		sql.append("newsid text, ");
		sql.append("wpm text, ");
		sql.append("title text, ");
		sql.append("timecount text, ");
		sql.append("time text, ");
		sql.append("wordcount text,");
		sql.append("primary key(uid,newsid))");
		db.execSQL(sql.toString());

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Turns off write-ahead logging on this connection before any migration statement runs.
		db.disableWriteAheadLogging();
		StringBuilder mSql = new StringBuilder();
		// Cases 2 to 11 have no break, so each falls into the next. For example, oldVersion 7 adds
		// Auid to Article, creates voa_evaluate, rebuilds ArticleDetail, creates user_wpm, adds
		// Texts and then adds Auname if it is missing. Case 1 breaks because onCreate already
		// builds the current schema.
		switch (oldVersion) {
		case 1:
			onCreate(db);
			// Runs after onCreate because it copies into User_Article, which onCreate has just
			// created.
			transferOldCollectionData(db);
			break;

		case 2:

			mSql.setLength(0);
			mSql.append("create table if not exists Have_Read (");
			mSql.append("NewsId integer,");
			mSql.append("Date text,");
			mSql.append("IsRead integer default 0,");
			mSql.append("UserId integer,");
			mSql.append("primary key(NewsId,UserId) )");
			db.execSQL(mSql.toString());

			mSql.setLength(0);
			mSql.append("CREATE TABLE if not exists [PersonTable] (");
			mSql.append("[date1] TEXT,");
			mSql.append("[isselct] TEXT,");
			mSql.append("[userid] TEXT)");
			db.execSQL(mSql.toString());

		case 3:
			mSql.setLength(0);
			// Rebuilds Have_Read through a temporary table. Only NewsId is copied across, so old
			// rows come back with Date and UserId null and IsRead at its default of 0.
			mSql.append("ALTER TABLE Have_Read RENAME TO __Have_Read");
			db.execSQL(mSql.toString());
			// 创建新表
			mSql.setLength(0);
			mSql.append("create table if not exists Have_Read (");
			mSql.append("NewsId integer,");
			mSql.append("Date text,");
			mSql.append("IsRead integer default 0,");
			mSql.append("UserId integer,");
			mSql.append("primary key(NewsId,UserId) )");
			db.execSQL(mSql.toString());
			// 复制化老数据
			mSql.setLength(0);
			mSql.append("INSERT INTO Have_Read (NewsId) SELECT NewsId FROM __Have_Read");
			db.execSQL(mSql.toString());
			// 删除临时表
			mSql.setLength(0);
			mSql.append("DROP TABLE IF EXISTS __Have_Read");
			db.execSQL(mSql.toString());

		case 4:
			mSql.setLength(0);
			mSql.append("create table if not exists comment_on_comment (" + "uid text," + "comment_id text,"
					+ "agree text)");
			db.execSQL(mSql.toString());

		case 5:
			mSql.setLength(0);
			mSql.append("create table if not exists shop_cart (");
			mSql.append("appImg text,");
			mSql.append("appInfo text,");
			mSql.append("appName text,");
			mSql.append("appPrice text,");
			mSql.append("authorImg text,");
			mSql.append("authorInfo text,");
			mSql.append("bookAuthor text,");
			mSql.append("bookPrice text,");
			mSql.append("classImg text,");
			mSql.append("classInfo text,");
			mSql.append("classPrice text,");
			mSql.append("contentImg text,");
			mSql.append("contentInfo text,");
			mSql.append("createTime text,");
			mSql.append("desc text,");
			mSql.append("editImg text,");
			mSql.append("editInfo text,");
			mSql.append("flg text,");
			mSql.append("groups text,");
			mSql.append("id text,");
			mSql.append("imgSrc text,");
			mSql.append("name text,");
			mSql.append("pkg text,");
			mSql.append("publishHouse text,");
			mSql.append("totalPrice text,");
			mSql.append("types text,");
			mSql.append("updateTime text,");
			mSql.append("bookId text,");
			mSql.append("uid text,");
			mSql.append("number integer default 0,");
			mSql.append("primary key(uid,id))");
			db.execSQL(mSql.toString());
		case 6:
			mSql.setLength(0);
			mSql.append("create table if not exists search_history (").append("uid text,").append("content text,")
					.append("primary key(uid,content))");
			db.execSQL(mSql.toString());
		case 7:
			mSql.setLength(0);
			// Existing Article rows get the default '0' in the new column.
			mSql.append("alter table Article add Auid text default '0'");
			db.execSQL(mSql.toString());
		case 8:
			mSql.setLength(0);
			mSql.append("create table if not exists voa_evaluate (");
			mSql.append("uid text,");
			mSql.append("content text,");
			mSql.append("voaid integer,");
			mSql.append("contentid integer,");
			mSql.append("wordscore text,");
			mSql.append("totalscore integer,");
			mSql.append("audiopath text, ");
			mSql.append("audiourl text,");
			mSql.append("primary key(uid,contentid))");
			db.execSQL(mSql.toString());

		case 9:
			mSql.setLength(0);
			// Dropping ArticleDetail discards every cached sentence; the table comes back empty
			// with the composite key.
			mSql.append("DROP TABLE IF EXISTS ArticleDetail");
			db.execSQL(mSql.toString());

			mSql.setLength(0);
			mSql.append("create table if not exists ArticleDetail").append(" (news_id integer,");
			mSql.append("Timing text,");
			mSql.append("ParaId integer,");
			mSql.append("IdIndex integer,");
			mSql.append("Sentence text,");
			mSql.append("EndTime text,");
			mSql.append("ImgPath text,");
			mSql.append("Sentence_cn text,");
			mSql.append("created_at text,");
			mSql.append("updated_at text, ");
			mSql.append("primary key(news_id, ParaId, IdIndex) )");
			db.execSQL(mSql.toString());

		case 10:
			mSql.setLength(0);
			mSql.append("create table  user_wpm (");
			mSql.append("uid text, ");
			mSql.append("newsid text, ");
			mSql.append("wpm text, ");
			mSql.append("title text, ");
			mSql.append("timecount text, ");
			mSql.append("time text, ");
			mSql.append("wordcount text,");
			mSql.append("primary key(uid,newsid))");
			db.execSQL(mSql.toString());

			mSql.setLength(0);
			// Adds the Texts column that onCreate includes for new installs.
			mSql.append("alter table Article add  Texts text");
			db.execSQL(mSql.toString());

		case 11:
			// Checks first because SQLite rejects adding a column that already exists.
			if (!DBUtil.isColumnExist(db, "Article", "Auname")) {
				db.execSQL("ALTER TABLE  'Article'  ADD 'Auname' text ");
			}
		}
		// Logged once per upgrade, whichever step it started from.
		Log.e(TAG, "upgrade database from version " + oldVersion + " to version " + newVersion);
	}

	/**
	 * Moves user and news id pairs from the legacy NewsId table into User_Article and then drops
	 * the legacy tables, all inside one transaction. If anything throws, the stack trace is
	 * printed and the transaction ends without being marked successful, so it rolls back and the
	 * old tables stay.
	 */
	private void transferOldCollectionData(SQLiteDatabase db) {
		db.beginTransaction();
		try {
			List<Integer> user_ids = new ArrayList<Integer>();
			List<Integer> news_ids = new ArrayList<Integer>();
			Cursor cursor = db.query("NewsId", new String[] { "user_id", "news_id" }, null, null, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				do {
					// Values are read by position, 0 for user_id and 1 for news_id, which matches
					// the order of the projection.
					user_ids.add(cursor.getInt(0));
					news_ids.add(cursor.getInt(1));
				} while (cursor.moveToNext());
			}
			cursor.close();

			for (int i = 0; i < user_ids.size(); i++) {
				ContentValues values = new ContentValues();
				values.put("user_id", user_ids.get(i));
				values.put("news_id", news_ids.get(i));
				// Both timestamps are set to the current epoch milliseconds, stored in text
				// columns.
				long now = System.currentTimeMillis();
				values.put("created_at", now);
				values.put("updated_at", now);
				db.insert("User_Article", null, values);
			}

			deleteOldTable(db);

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The if-exists form makes each drop a no-op when that legacy table is absent.
	 */
	private void deleteOldTable(SQLiteDatabase db) {
		db.execSQL("drop table if exists Data");
		db.execSQL("drop table if exists Data01");
		db.execSQL("drop table if exists NewsId");
		db.execSQL("drop table if exists Details");
	}

}
