/*
 * Keeps one writable SQLite database from DBHelper and reads and writes sign-in rows in
 * PersonTable, with columns date1, isselct and userid. The constructor opens the database once,
 * and every method reuses that handle, so closeDB must be the last call. add inserts a batch in
 * one transaction, updateAge and deleteOldPerson change rows chosen by key, and query filters all
 * rows from queryTheCursor by user in Java.
 */
package com.zaldenix.headnews.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headnews.dao.DBHelper;
import com.zaldenix.headnews.model.SignInInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DBManager {
    private DBHelper helper;
    private SQLiteDatabase db;
 
    public DBManager(Context context) {
        helper = new DBHelper(context);
        db = helper.getWritableDatabase();
    }
    /**
     * add sign-in records
     * @param list
     */
    public void add(List<SignInInfo> list) {
        // All inserts share one transaction, so either every row in the list is committed or, if
        // any execSQL throws, none is; an empty list commits nothing.
        db.beginTransaction();	//开始事务
        try {
            	for(SignInInfo info : list){
            		 // Values are bound by position, so they must follow the table's column order:
            		 // date, isselct, userid.
            		 db.execSQL("INSERT INTO PersonTable VALUES(?, ?,?)", new Object[]{info.date,info.isselct,info.userid});
            	}
            db.setTransactionSuccessful();	//设置事务标志为成功，当结束事务时就会提交事务
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached;
            // otherwise it rolls the batch back.
            db.endTransaction();	//结束事务
        }
    }
    /**
     * update a record's isselct
     * @param info
     */
    public void updateAge(SignInInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("isselct", info.isselct);
        // Only isselct changes, on rows matching both date1 and userid; if no row matches, nothing
        // happens.
        db.update("PersonTable", cv, "date1 = ? and userid=?", new String[]{info.date,info.userid});
    }
    /**
     * delete a record
     * @param info
     */
    public void deleteOldPerson(SignInInfo info) {
        // Deletes every row of this user whose isselct equals the given value, whatever its date.
        db.delete("PersonTable", "isselct= ? and userid=?", new String[]{String.valueOf(info.isselct),info.userid});
    }
    /**
     * query the records of one user, return list
     * @return List<SignInInfo>
     */
    public List<SignInInfo> query(String userid) {
        List<SignInInfo> persons = new ArrayList<SignInInfo>();
        // Reads the whole table and does the user filter in Java, not in SQL.
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
        	 String name = c.getString(c.getColumnIndex("userid"));
        	 if(name.equals(userid)){
        		 // Rows of other users are skipped, and the returned records leave userid unset.
        		 SignInInfo person = new SignInInfo();
                 person.date = c.getString(c.getColumnIndex("date1"));
                 person.isselct = c.getString(c.getColumnIndex("isselct"));
                 persons.add(person);
        	 }
        	
        }
        // The cursor from queryTheCursor is owned here, so it is closed before returning.
        c.close();
        return persons;
    }
    /**
     * query all records, return cursor
     * @return	Cursor
     */
    public Cursor queryTheCursor() {
        // The caller owns the returned cursor and must close it.
        Cursor c = db.rawQuery("SELECT * FROM PersonTable", null);
        return c;
    }
    /**
     * close database
     */
    public void closeDB() {
        db.close();
    }
}
