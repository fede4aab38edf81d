/*
 * Reads and writes evaluation results in the voa_evaluate table. Each row ties a user id to a
 * contentid within a voaid and holds a word-score string, a total score, and an audio path and
 * URL. Both finders are synchronized on the instance and map rows by column position in one shared
 * layout. Both writers go through INSERT OR REPLACE and are not synchronized.
 */
package com.zaldenix.headnews.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headnews.model.ArticleEvaluateBean;

import java.util.ArrayList;

public class ArticleEvaluateDao 
{

	public static final String TABLE_NAME = "voa_evaluate";
	public static final String UID ="uid";
	public static final String COTENT="content";
	public static final String VOA_ID="voaid"; 
	public static final String CONTENTID="contentid"; 
	public static final String WORDSCORE="wordscore"; 
	public static final String TOTALSCORE="totalscore"; 
	public static final String AUDIOPATH="audiopath";
	public static final String AUDIO_URL="audiourl";
	private DBHelper mDBHelper;
	private SQLiteDatabase mDB;

	public ArticleEvaluateDao(Context context) 
	{
		mDBHelper = DBHelper.getInstance(context);
		mDB = mDBHelper.getWritableDatabase();
	}

	// find datas from voa_evaluate by contentid and uid
	public synchronized ArticleEvaluateBean findDataById(long contentid,String uid){
		// Returns the first matching row, or null when there is none; the cursor is closed on both
		// paths.
		String sql = "select * from voa_evaluate where contentid =? and uid =?";
		Cursor cursor = mDB.rawQuery(sql, new String[] { String.valueOf(contentid),uid });
		ArticleEvaluateBean mArticleEvaluateBean = null;
		while (cursor.moveToNext()) {
			mArticleEvaluateBean =	fillIn(cursor);
			if (cursor!=null)
			{
				cursor.close();
			}
			return mArticleEvaluateBean;
		}
		if (cursor!= null) {
			cursor.close();
		}
		return null;
}

	// find datas from voa_evaluate by voaid and uid
	public synchronized ArrayList<ArticleEvaluateBean> findDataByvoaId(int voaid, String uid) {
	    // Returns all of the user's rows for one voaid ordered by contentid, or an empty list. On
	    // an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop doesn't
	    // run.
	    String sql = "select * from voa_evaluate where voaid =? and uid =? order by contentid";
	    Cursor cursor = mDB.rawQuery(sql, new String[]{String.valueOf(voaid), uid});
	    ArrayList<ArticleEvaluateBean> beans = new ArrayList<ArticleEvaluateBean>();
	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	        ArticleEvaluateBean bean = new ArticleEvaluateBean();
	        // Positions 0 to 7 assume that select * yields uid, content, voaid, contentid,
	        // wordscore, totalscore, audiopath and audiourl in that order, the same layout fillIn
	        // relies on.
	        bean.uid = cursor.getString(0);
	        bean.content = cursor.getString(1);
	        bean.voaid = cursor.getInt(2);
	        bean.contentid = cursor.getInt(3);
	        bean.wordscore = cursor.getString(4);
	        bean.totalscore = cursor.getInt(5);
	        bean.audiopath = cursor.getString(6);
	        bean.audiourl = cursor.getString(7);
	        beans.add(bean);
	        cursor.moveToNext();
	    }
	    if (cursor != null) {
	        cursor.close();
	    }
	    return beans;
	}

	private ArticleEvaluateBean fillIn(Cursor cursor) {
		ArticleEvaluateBean mArticleEvaluateBean = new ArticleEvaluateBean();
		mArticleEvaluateBean.uid = cursor.getString(0);
		mArticleEvaluateBean.content = cursor.getString(1);
		mArticleEvaluateBean.voaid = cursor.getInt(2);
		mArticleEvaluateBean.contentid = cursor.getInt(3);
		mArticleEvaluateBean.wordscore = cursor.getString(4);
		mArticleEvaluateBean.totalscore = cursor.getInt(5);
		mArticleEvaluateBean.audiopath = cursor.getString(6);
		mArticleEvaluateBean.audiourl = cursor.getString(7);
		return mArticleEvaluateBean;
	}

	//update datas in voa_evaluate table by uid
	public void updateWordScore(String uid,int id, String wordscore, int totalscore,String path,int sentencrId,String content,String audioUrl) {
		// With INSERT OR REPLACE, a row that conflicts with a unique constraint of the table is
		// replaced; otherwise a new row is added. id is stored as voaid and sentencrId as
		// contentid.
		String sql = "insert or replace into voa_evaluate (uid,voaid,wordscore,totalscore,audiopath,contentid,content,audiourl ) values(?,?,?,?,?,?,?,?)";

		mDB.execSQL(sql, new Object[] { uid, id, wordscore, totalscore,path, sentencrId,content,audioUrl});

	}
	/**
	 * Runs the same statement with values taken from the bean, except uid, which comes from the
	 * parameter rather than from the bean's own uid field.
	 */
	public void updateWordScore(String uid,ArticleEvaluateBean mArticleEvaluateBean) {
		String sql = "insert or replace into voa_evaluate (uid,voaid,wordscore,totalscore,audiopath,contentid,content,audiourl ) values(?,?,?,?,?,?,?,?)";

		mDB.execSQL(sql, new Object[] { uid, mArticleEvaluateBean.voaid, mArticleEvaluateBean.wordscore, mArticleEvaluateBean.totalscore,mArticleEvaluateBean.audiopath, mArticleEvaluateBean.contentid,mArticleEvaluateBean.content,mArticleEvaluateBean.audiourl});

	}

}
