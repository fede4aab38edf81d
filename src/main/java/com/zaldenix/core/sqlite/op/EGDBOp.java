/*
 * Reads example sentences for one word from the bundled dictionary database, either as one
 * formatted text block or as a list of ExampleSentence objects. Each method opens the database
 * through the inherited importDatabase and reads columns 1 and 2 of each row. It then closes the
 * cursor before the database.
 */
package com.zaldenix.core.sqlite.op;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.core.entity.ExampleSentence;
import com.zaldenix.core.sqlite.db.DatabaseService;

import java.util.ArrayList;

/**
 * 内置英语词典对应的数据库操作
 */
public class EGDBOp extends DatabaseService {

	public final static String TABLE_NAME_WORD = "example";
	public final static String WORD = "word";
	public final static String ORIG = "orig";
	public final static String TRANS = "trans";

	public EGDBOp(Context context) {
		super(context);
	}

	/**
	 * Synchronized on this instance, so concurrent calls to this method do not interleave their
	 * opening and closing of the database.
	 */
	public synchronized String findData(String str) {
		Cursor cursor = importDatabase.openDatabase().rawQuery(
				"select word,orig,trans from " + "example"
						+ " WHERE word=?",
				new String[] { str });
		StringBuffer buffer = new StringBuffer();
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
				.moveToNext()) {
			int number = 1 + cursor.getPosition();
			// Each row becomes its number, orig and trans, separated by <br/> tags and followed by
			// a blank break; the second row starts with "2: ". With no rows the result is an empty
			// string.
			buffer.append(number).append(": ")
					.append(cursor.getString(1)).append("<br/>")
					.append(cursor.getString(2)).append("<br/>")
					.append("<br/>");
		}
		if (cursor != null)
			cursor.close();
		closeDatabase(null);
		try {
			String reString = buffer.toString();
			return reString;
		} catch (Exception e) {
		}
		return "暂无";

	}

	/**
	 * Runs the same query as findData but returns objects; a word with no matching rows yields an
	 * empty list.
	 */
	public ArrayList<ExampleSentence> findDataByWord(String word) {

		SQLiteDatabase database = importDatabase.openDatabase();
		Cursor cursor = database.rawQuery(
				"select word,orig,trans from " + "example"
						+ " WHERE word=?",
				new String[] { word });
		ArrayList<ExampleSentence> exampleSentenceArrayList = new ArrayList();
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
				.moveToNext()) {
			ExampleSentence exampleSentence = new ExampleSentence();
			exampleSentence.number = (1 + cursor.getPosition());
			exampleSentence.orig = cursor.getString(1);
			exampleSentence.trans = cursor.getString(2);
			exampleSentenceArrayList.add(exampleSentence);
		}
		cursor.close();
		closeDatabase(null);
		return exampleSentenceArrayList;

	}
}
