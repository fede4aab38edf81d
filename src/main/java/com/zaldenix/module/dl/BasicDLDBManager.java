/*
 * Stores finished downloads in one SQLite table in which every column is TEXT and (id, type) is
 * the primary key, so an id may appear once per type. A single shared instance is built lazily
 * from RuntimeManager's context. save writes a BasicDLPart and replaces any row with the same key,
 * exists tests a key, and queryAll reads every row back into BasicDLPart objects ordered by
 * createTime.
 */
package com.zaldenix.module.dl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenix.configation.RuntimeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished downloads of the maker's modules (one row per id and type).
 */
public class BasicDLDBManager {

    private static final String TABLE = "basic_dl";
    /**
     * Order matters: save pairs these names with its values by index and queryAll reads cursor
     * columns 0 to 9 in this order, so adding or moving a column means changing all three places.
     */
    private static final String[] COLUMNS = {"id", "type", "categoryName", "title", "titleCn", "pic",
            "sound", "localPath", "userId", "createTime"};

    private static BasicDLDBManager instance;
    private final SQLiteOpenHelper helper;

    private BasicDLDBManager(Context context) {
        // Database version 1; onUpgrade does nothing, so raising the version leaves the existing
        // table unchanged.
        helper = new SQLiteOpenHelper(context, "module_dl.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Produces CREATE TABLE basic_dl (id TEXT, type TEXT, …, createTime TEXT, PRIMARY
                // KEY (id, type)).
                StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (");
                for (String col : COLUMNS) {
                    sql.append(col).append(" TEXT, ");
                }
                sql.append("PRIMARY KEY (id, type))");
                db.execSQL(sql.toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * synchronized so concurrent first calls create only one instance and one helper.
     */
    public static synchronized BasicDLDBManager getInstance() {
        if (instance == null) {
            instance = new BasicDLDBManager(RuntimeManager.getContext());
        }
        return instance;
    }

    public void save(BasicDLPart p) {
        ContentValues v = new ContentValues();
        String[] vals = {p.getId(), p.getType(), p.getCategoryName(), p.getTitle(), p.getTitleCn(),
                p.getPic(), p.getSound(), p.getLocalPath(), p.getUserId(), p.getCreateTime()};
        for (int i = 0; i < COLUMNS.length; i++) {
            v.put(COLUMNS[i], vals[i]);
        }
        // CONFLICT_REPLACE deletes the old row with the same id and type and inserts this one, so
        // saving an item again updates it instead of failing.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean exists(String id, String type) {
        Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "id = ? AND type = ?",
                new String[]{id, type}, null, null, null);
        try {
            // moveToFirst is true when at least one row matches; the cursor is closed even if the
            // check throws.
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** The downloads, newest first. */
    public List<BasicDLPart> queryAll() {
        List<BasicDLPart> list = new ArrayList<>();
        Cursor c = helper.getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null,
                "createTime DESC");
        try {
            while (c.moveToNext()) {
                BasicDLPart p = new BasicDLPart();
                p.setId(c.getString(0));
                p.setType(c.getString(1));
                p.setCategoryName(c.getString(2));
                p.setTitle(c.getString(3));
                p.setTitleCn(c.getString(4));
                p.setPic(c.getString(5));
                p.setSound(c.getString(6));
                p.setLocalPath(c.getString(7));
                p.setUserId(c.getString(8));
                p.setCreateTime(c.getString(9));
                list.add(p);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
