/*
 * Keeps the list of news categories in a database of its own with one table, newstype, through a
 * lazily created singleton. The constructor opens the database, so the table is created on the
 * first getInstance call, and every method then uses that one open connection. getTypeList reads
 * categories in id order and hides one named category until a fixed time has passed. The save,
 * delete and update methods catch their own errors and report success as a boolean.
 */
package com.zaldenix.headnews.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zaldenix.headnews.model.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NewsDBHelper extends SQLiteOpenHelper {

	/**
	 * Volatile so that the double-checked lock in getInstance never hands another thread a partly
	 * built instance.
	 */
	private static volatile NewsDBHelper instance;
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "db_news";

	private static final String TAB_TYPE = "newstype";

	/**
	 * Opened once in the constructor and kept open for the life of the singleton.
	 */
	private SQLiteDatabase mDB;

	private static final String TYPE_ID = "id";
	private static final String TYPE_CATEGORY_ID = "category_id";
	private static final String TYPE_NAME = "newsName";
	private static final String TYPE_ICON = "icon";

	private static final SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);

	// 2017.10.14
	private String showadtime = "2017-10-14 12:00:00";

	public static NewsDBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (NewsDBHelper.class) {
				if (instance == null) {
					instance = new NewsDBHelper(context);
				}
			}
		}
		return instance;
	}

	private NewsDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Opening here runs onCreate right away for a new file, so every later query can rely on
		// the table existing.
		this.mDB = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createNewsTypeTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void createNewsTypeTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS  "
				+ TAB_TYPE
				+ " ("
				+ TYPE_ID
				+ " integer "
				+ " DEFAULT 0, "
				+ TYPE_CATEGORY_ID
				+ " integer "
				+ " DEFAULT 0, "
				+ TYPE_NAME
				+ " varchar "
				+ " DEFAULT "
				+ "'',"
				+ TYPE_ICON + " varchar DEFAULT '')");
	}

	/**
	 * Columns are read by position 0 to 3, which relies on the table's column order: id,
	 * category_id, newsName, icon. The category whose name matches the check below is added only
	 * when the current time is later than showadtime. If that date fails to parse, the category is
	 * left out.
	 */
	public ArrayList<Type> getTypeList() {
		ArrayList<Type> types = new ArrayList<Type>();
		Cursor cursor = mDB.rawQuery("select * from newstype order by id asc",
				null);
		cursor.moveToFirst();
		long currTime = System.currentTimeMillis();
		if (cursor.getCount() > 0) {
			for (int i = 0; i < cursor.getCount(); i++) {
				Type type = new Type();
				type.id = cursor.getInt(0);
				type.category_id = cursor.getInt(1);
				type.newsName = cursor.getString(2);
				type.icon = cursor.getString(3);

				// 处理爱语号 过了某个时间才显示
				if ("爱语号".equals(type.newsName)) {
					try {
						Date showDate = sdf.parse(showadtime);
						long showDateLong = showDate.getTime();
						Log.e("show-time", "" + showDate.getTime());
						if (currTime > showDateLong) {
							types.add(type);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else {
					types.add(type);
				}

				cursor.moveToNext();
			}
		}
		cursor.close();

		return types;
	}

	/**
	 * All inserts share one transaction: if any insert throws, none of them are kept and the
	 * method returns false. The table has no key, so saving the same list twice stores every row
	 * twice; clear it with deleteAll first if it should be replaced.
	 */
	public boolean saveData(ArrayList<Type> list) {
		mDB.beginTransaction(); // 手动设置开始事务
		try {
			for (int i = 0; i < list.size(); i++) {

				Type subItem = list.get(i);
				mDB.execSQL(
						"insert into newstype(id,category_id,newsName,icon) values(?,?,?,?)",
						new Object[] { subItem.id, subItem.category_id,
								subItem.newsName, subItem.icon });

			}
			mDB.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			return true;
		} catch (Exception e) {
			e.printStackTrace();// 打印异常
			return false;
		} finally {
			mDB.endTransaction(); // 处理完成
		}

	}

	/**
	 * Matches on name only, so every row with that name is removed.
	 */
	public boolean deleteType(Type type) {

		String sql = "delete from newstype where newsName = ?";
		try {
			mDB.execSQL(sql, new Object[] { type.newsName });
			return true;
		} catch (Exception e) {
			e.printStackTrace();// 打印异常
			return false;
		}
	}

	public boolean deleteAll() {
		try {
			String sql = "delete from newstype";

			mDB.execSQL(sql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();// 打印异常
			return false;
		}

	}

	/**
	 * Changes id for all rows with this name, which moves them in getTypeList's id ordering.
	 */
	public boolean upDateTypeId(Type type) {

		String sql = "update newstype set id = ? where newsName = ?";
		try {
			mDB.execSQL(sql, new Object[] { type.id, type.newsName });
			return true;
		} catch (Exception e) {
			e.printStackTrace();// 打印异常
			return false;
		}
	}
}
