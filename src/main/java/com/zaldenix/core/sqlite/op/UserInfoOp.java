/*
 * Stores and reads user details in a table of the private database userinfo.db, keyed by uid.
 * COLUMNS drives every step: onCreate builds the table from it, selectData queries it and reads
 * the cursor by position, and saveData writes the same keys. All UserInfoOp objects share one
 * DBHelper. The result and message fields of UserInfo are never stored.
 */
package com.zaldenix.core.sqlite.op;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenix.core.sqlite.mode.UserInfo;

/**
 * Keeps the details of the users who logged in on this device, one row per uid.
 */
public class UserInfoOp {

    public static final String TABLE_NAME = "userinfo";
    /**
     * Order matters here. onCreate makes the first entry the primary key, and selectData reads the
     * cursor by index in this order, so a new column must go here and at the matching position in
     * selectData and saveData. An existing database only gets the new column when VERSION rises,
     * because onUpgrade rebuilds the table.
     */
    private static final String[] COLUMNS = {"uid", "username", "expireTime", "follower", "following",
            "friends", "icoins", "posts", "sharings", "blogs", "amount", "distance", "shengwang", "money",
            "gender", "doings", "text", "vipStatus", "relation", "middle_url", "credits", "contribute",
            "email", "views", "albums", "mobile", "iyubi", "deadline"};

    private final DBHelper helper;

    public UserInfoOp(Context context) {
        // Takes the shared helper, so creating many UserInfoOp objects opens no extra databases.
        helper = DBHelper.getInstance(context);
    }

    /**
     * The stored details of uid, or null when none are stored.
     */
    public UserInfo selectData(String uid) {
        // Android rejects null selection arguments, so a null uid returns null before any query is
        // made.
        if (uid == null) {
            return null;
        }
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, "uid=?", new String[]{uid}, null, null, null);
        UserInfo info = null;
        // Only the first row is read; uid is the primary key, so there is at most one row.
        if (cursor.moveToFirst()) {
            info = new UserInfo();
            // i follows COLUMNS one entry at a time: uid is 0, expireTime 2, amount 10 and
            // deadline 27. deadline is read without the increment because it is the last column.
            int i = 0;
            info.uid = cursor.getString(i++);
            info.username = cursor.getString(i++);
            // expireTime and amount are the two integer columns, read with getLong and getInt;
            // every other column is read as a string.
            info.expireTime = cursor.getLong(i++);
            info.follower = cursor.getString(i++);
            info.following = cursor.getString(i++);
            info.friends = cursor.getString(i++);
            info.icoins = cursor.getString(i++);
            info.posts = cursor.getString(i++);
            info.sharings = cursor.getString(i++);
            info.blogs = cursor.getString(i++);
            info.amount = cursor.getInt(i++);
            info.distance = cursor.getString(i++);
            info.shengwang = cursor.getString(i++);
            info.money = cursor.getString(i++);
            info.gender = cursor.getString(i++);
            info.doings = cursor.getString(i++);
            info.text = cursor.getString(i++);
            // A null stored in this column replaces the "0" default of vipStatus with null.
            info.vipStatus = cursor.getString(i++);
            info.relation = cursor.getString(i++);
            info.middle_url = cursor.getString(i++);
            info.credits = cursor.getString(i++);
            info.contribute = cursor.getString(i++);
            info.email = cursor.getString(i++);
            info.views = cursor.getString(i++);
            info.albums = cursor.getString(i++);
            info.mobile = cursor.getString(i++);
            info.iyubi = cursor.getString(i++);
            info.deadline = cursor.getString(i);
        }
        // The cursor is closed whether or not a row was found. The database itself stays open
        // inside the helper.
        cursor.close();
        return info;
    }

    /**
     * Stores the details, replacing an earlier row of the same uid. Details without a uid are
     * not stored.
     */
    public void saveData(UserInfo info) {
        // Without a uid there is no key to replace by, so nothing is written.
        if (info == null || info.uid == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // Null string fields go into ContentValues as nulls and are stored as SQL NULL.
        values.put("uid", info.uid);
        values.put("username", info.username);
        values.put("expireTime", info.expireTime);
        values.put("follower", info.follower);
        values.put("following", info.following);
        values.put("friends", info.friends);
        values.put("icoins", info.icoins);
        values.put("posts", info.posts);
        values.put("sharings", info.sharings);
        values.put("blogs", info.blogs);
        values.put("amount", info.amount);
        values.put("distance", info.distance);
        values.put("shengwang", info.shengwang);
        values.put("money", info.money);
        values.put("gender", info.gender);
        values.put("doings", info.doings);
        values.put("text", info.text);
        values.put("vipStatus", info.vipStatus);
        values.put("relation", info.relation);
        values.put("middle_url", info.middle_url);
        values.put("credits", info.credits);
        values.put("contribute", info.contribute);
        values.put("email", info.email);
        values.put("views", info.views);
        values.put("albums", info.albums);
        values.put("mobile", info.mobile);
        values.put("iyubi", info.iyubi);
        values.put("deadline", info.deadline);
        // CONFLICT_REPLACE removes any row with the same uid and inserts this one, so every column
        // is overwritten, null fields included.
        helper.getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static class DBHelper extends SQLiteOpenHelper {
        private static final String DB_NAME = "userinfo.db";
        private static final int VERSION = 1;
        private static DBHelper instance;

        /**
         * Synchronized lazy creation keeps one helper per process. It holds the application
         * context when there is one, so an activity passed in is not kept alive.
         */
        static synchronized DBHelper getInstance(Context context) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new DBHelper(app != null ? app : context);
            }
            return instance;
        }

        private DBHelper(Context context) {
            super(context, DB_NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The statement starts with "uid text PRIMARY KEY" and then adds the other 27 columns.
            // Two of them are integers, for example ", expireTime integer" and ", amount integer";
            // the rest are text.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + " (uid text PRIMARY KEY");
            // The loop starts at 1 because entry 0, uid, is already declared as the key.
            for (int i = 1; i < COLUMNS.length; i++) {
                String type = "expireTime".equals(COLUMNS[i]) || "amount".equals(COLUMNS[i])
                        ? " integer" : " text";
                sql.append(", ").append(COLUMNS[i]).append(type);
            }
            sql.append(")");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table with all its rows and rebuilds it from COLUMNS,
            // so stored user details are lost on upgrade.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }
}
