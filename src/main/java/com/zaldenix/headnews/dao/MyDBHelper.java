/*
 * Opens a separate database file holding only the AudioUserInfo table, and seeds it with a fixed
 * list of ids and names when the file is first created. Every constructor passes the class's own
 * file name and version, so the name and version arguments are ignored.
 */
package com.zaldenix.headnews.dao;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 音频用户信息表
 */
public class MyDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "HeadNews_Mydb.db";
    private static final int DB_VERSION = 1;

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version) {
        // The name and version arguments are not used; the database is always DB_NAME at
        // DB_VERSION.
        super(context, DB_NAME, factory, DB_VERSION);

    }

    public MyDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                      int version, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, factory, DB_VERSION, errorHandler);

    }

    public MyDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * The key spans both auid and auname, so the same auid may appear under different names.
     */
    public static final String CREATE_AUDIOUSERINFO_TABLE = "CREATE TABLE AudioUserInfo"
            + "(auid text,auname text,other text,other1 text,other2 text,"
            + "primary key(auid,auname))";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file does not yet exist, so the eight seed rows are inserted
        // once; rows changed later are not reset.
        db.execSQL(CREATE_AUDIOUSERINFO_TABLE);
        // 初始化英文音频用户人信息
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4974135','Avery','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4977293','Blake','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4980769','Corey','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4983714','Dana','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4984494','Eden','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('4987395','Flynn','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('5005846','Gale','','','')");
        db.execSQL("insert into AudioUserInfo(auid,auname,other,other1,other2) values ('928','Quinn','','','')");
    }

    /**
     * Nothing happens here, so raising DB_VERSION would leave the existing table and rows exactly
     * as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
