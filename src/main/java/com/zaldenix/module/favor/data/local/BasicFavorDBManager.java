/*
 * Stores favourites in a local SQLite table keyed by id, user and type, through one lazily made
 * instance. values() turns a BasicFavorPart into column values in COLUMNS order, and read() maps
 * cursor positions back by that same order, so COLUMNS, values() and read() must change together.
 * The two save methods replace a row whose key already exists, while the update method only
 * changes an existing row. DataManager uses the lookup and the update to mark a row as synced
 * after its server call.
 */
package com.zaldenix.module.favor.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites table of the maker's favour module (one row per id, user and type).
 */
public class BasicFavorDBManager {

    private static final String TABLE = "basic_favor";
    /**
     * This order is shared by the table definition, the projection of every query, the array in
     * values() and the fixed indexes in read(); the first three columns form the primary key.
     */
    private static final String[] COLUMNS = {"id", "userId", "type", "category", "categoryName",
            "createTime", "pic", "titleCn", "title", "other1", "other2", "other3", "collectTime",
            "sound", "source", "flag", "synflg", "seriesId"};

    /**
     * Created on the first getInstance() call; the synchronized getter keeps two threads from each
     * making one.
     */
    private static BasicFavorDBManager instance;
    private final Helper helper;

    private BasicFavorDBManager(Context context) {
        helper = new Helper(context);
    }

    public static synchronized BasicFavorDBManager getInstance() {
        if (instance == null) {
            instance = new BasicFavorDBManager(RuntimeManager.getContext());
        }
        return instance;
    }

    /**
     * Looks up one row by its full key and returns null when none matches; DataManager passes its
     * voaId, uid and topic here in that order.
     */
    public BasicFavorPart queryBasicHDsFavorPart(String id, String uid, String type) {
        Cursor c = helper.getReadableDatabase().query(TABLE, COLUMNS,
                "id = ? AND userId = ? AND type = ?", new String[]{id, uid, type}, null, null, null);
        try {
            return c.moveToFirst() ? read(c) : null;
        } finally {
            c.close();
        }
    }

    /** The user's favourites (flag "1"), newest first. */
    public List<BasicFavorPart> queryFavorParts(String uid) {
        List<BasicFavorPart> list = new ArrayList<>();
        // collectTime is a TEXT column, so DESC orders it by string comparison.
        Cursor c = helper.getReadableDatabase().query(TABLE, COLUMNS,
                "userId = ? AND flag = ?", new String[]{uid, "1"}, null, null, "collectTime DESC");
        try {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void updateBasicHDsFavorPart(BasicFavorPart part) {
        // Matches on the part's own key; when no row has that key, nothing is written and no row
        // is added.
        helper.getWritableDatabase().update(TABLE, values(part), "id = ? AND userId = ? AND type = ?",
                new String[]{part.getId(), part.getUserId(), part.getType()});
    }

    public void saveBasicHDsFavorPart(BasicFavorPart part) {
        // CONFLICT_REPLACE removes a row with the same id, userId and type before inserting this
        // one, so saving twice leaves a single row.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values(part),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertBasicHDsFavorPart(List<BasicFavorPart> parts) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction for the whole batch: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every insert back.
        db.beginTransaction();
        try {
            for (BasicFavorPart part : parts) {
                db.insertWithOnConflict(TABLE, null, values(part), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues values(BasicFavorPart p) {
        ContentValues v = new ContentValues();
        // Must list the getters in COLUMNS order, since index i pairs COLUMNS[i] with vals[i]
        // across all 18 entries.
        String[] vals = {p.getId(), p.getUserId(), p.getType(), p.getCategory(), p.getCategoryName(),
                p.getCreateTime(), p.getPic(), p.getTitleCn(), p.getTitle(), p.getOther1(),
                p.getOther2(), p.getOther3(), p.getCollectTime(), p.getSound(), p.getSource(),
                p.getFlag(), p.getSynflg(), p.getSeriesId()};
        for (int i = 0; i < COLUMNS.length; i++) {
            v.put(COLUMNS[i], vals[i]);
        }
        return v;
    }

    private static BasicFavorPart read(Cursor c) {
        BasicFavorPart p = new BasicFavorPart();
        // These indexes follow COLUMNS because every query passes COLUMNS as its projection; for
        // example, index 16 is synflg.
        p.setId(c.getString(0));
        p.setUserId(c.getString(1));
        p.setType(c.getString(2));
        p.setCategory(c.getString(3));
        p.setCategoryName(c.getString(4));
        p.setCreateTime(c.getString(5));
        p.setPic(c.getString(6));
        p.setTitleCn(c.getString(7));
        p.setTitle(c.getString(8));
        p.setOther1(c.getString(9));
        p.setOther2(c.getString(10));
        p.setOther3(c.getString(11));
        p.setCollectTime(c.getString(12));
        p.setSound(c.getString(13));
        p.setSource(c.getString(14));
        p.setFlag(c.getString(15));
        p.setSynflg(c.getString(16));
        p.setSeriesId(c.getString(17));
        return p;
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version without adding steps
            // leaves the existing table unchanged.
            super(context, "module_favor.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Makes every column TEXT and then adds the composite key, giving CREATE TABLE
            // basic_favor (id TEXT, ..., seriesId TEXT, PRIMARY KEY (id, userId, type)).
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (");
            for (String col : COLUMNS) {
                sql.append(col).append(" TEXT, ");
            }
            sql.append("PRIMARY KEY (id, userId, type))");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
