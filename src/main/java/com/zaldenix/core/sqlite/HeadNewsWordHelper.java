/*
 * Keeps a per-user word list in a local SQLite table, reached through a process-wide singleton
 * whose one writable connection is used by every query and update. Words come in one at a time or
 * as a batch inside a transaction. They are read back as WordCollect.Word objects whose nine
 * fields are filled as strings from the same column order. The isdelete column drives a
 * soft-delete cycle: rows marked 1 are hidden from findDataByAll and findDataByName, listed by
 * findDataByDelete, restored by insertWord and purged by deleteWord(userid), while rows marked -1
 * are listed by findDataByInsert.
 */
package com.zaldenix.core.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.zaldenix.core.entity.WordCollect;
import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.http.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadNewsWordHelper extends SQLiteOpenHelper {

    /**
     * Column holding the word text itself; together with user it forms the primary key.
     */
    private static final String KEY = "keys";

    private static final String USER = "user";

    private static final String VIEWCOUNT = "viewcount";

    private static final String LANG = "lang";

    private static final String AUDIOURL = "audiourl";

    private static final String PRON = "pron";

    private static final String DEF = "def";

    private static final String EXAMPLES = "examples";

    //创建时间
    private static final String CREATEDATE = "createdate";

    //是否已经删除
    private static final String ISDELETE = "isdelete";

    private static final String TABLE_NAME = "word";

    private static final String DB_NAME = "db_word";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next open.
     */
    private static final int VERSION = 2;

    /**
     * volatile so the double-checked read in getInstance never sees a partly built helper.
     */
    private static volatile HeadNewsWordHelper instance = null;

    /**
     * Opened in the constructor, so onCreate or onUpgrade has already run before any method below
     * uses it.
     */
    private final SQLiteDatabase mDB;

    private HeadNewsWordHelper(Context context) {

        super(context, DB_NAME, null, VERSION);
        mDB = getWritableDatabase();
    }

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from building two helpers. The application context is
     * kept, so the singleton holds no caller's Activity; the first caller's Context serves every
     * later call.
     */
    public static HeadNewsWordHelper getInstance(Context c) {
        if (instance == null) {
            synchronized (HeadNewsWordHelper.class) {
                if (instance == null) {
                    instance = new HeadNewsWordHelper(c.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createWordTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 is handled: its table is dropped and rebuilt with the current schema, so
        // every stored word is lost. Any other old version leaves the table as it is.
        switch (oldVersion) {
            case 1:
                db.execSQL("drop table if exists " + TABLE_NAME);
                createWordTable(db);
                break;
            default:
                break;
        }
    }

    private void createWordTable(SQLiteDatabase db) {
        // (user, keys) is the primary key, so each user can store a word once, and a second
        // insert of the same word for the same user raises a constraint error.
        String wordSqlString = " CREATE TABLE IF NOT EXISTS word" + " (user integer NOT NULL,"
                + "keys text," + "lang text," + "audiourl text," + "pron text,"
                + "def text," + "examples text," + "viewcount integer,"
                + "createdate text," + "isdelete integer,"
                + "PRIMARY KEY (user, keys)" + ")";
        Log.e("HeadNewsWordHelper", "createWordTable wordSqlString " + wordSqlString);
        // A failure here is only logged, so opening the database still succeeds and the table may
        // then be absent.
        try {
            db.execSQL(wordSqlString);
        } catch (Exception e) {
            Log.e("HeadNewsWordHelper", "createWordTable Exception " + e.getMessage());
        }
    }

    /**
     * Inserts one word with lang fixed to ENGLISH. Because (user, keys) is the primary key, saving
     * a word the user already has makes execSQL throw, and that exception reaches the caller.
     */
    public void saveData(WordEntity word) {
        if (mDB == null) {
            Log.e("HeadNewsWordHelper", "saveData why mdb is null? ");
            return;
        }

        mDB.execSQL(
                "insert into " + TABLE_NAME + " (" + USER + "," + KEY + "," + LANG + ","
                        + AUDIOURL + "," + PRON + "," + DEF + "," + EXAMPLES + ","
                        + CREATEDATE + "," + ISDELETE + "," + VIEWCOUNT
                        + ") values(?,?,?,?,?,?,?,?,?,?)",
                new Object[]{word.userid, word.key, "ENGLISH", word.audio, word.pron, word.def, word.examples, word.createDate,
                        word.isDelete, word.viewCount});
    }

    /**
     * Null or empty input returns at once without touching the database.
     */
    public void saveData(ArrayList<WordCollect.Word> words) {
        if (words == null || words.size() == 0) {
            return;
        }

        int length = words.size();
        StringBuffer sql = null;
        // One transaction for the whole batch, so the rows are written in a single commit rather
        // than one per insert.
        mDB.beginTransaction();
        try {
            for (int i = 0; i < length; i++) {
                sql = new StringBuffer();
                WordCollect.Word word = words.get(i);
                sql.append("insert  into ").append(TABLE_NAME).append(" (").append(USER)
                        .append(",").append(KEY).append(",").append(LANG).append(",")
                        .append(AUDIOURL).append(",").append(PRON).append(",").append(DEF)
                        .append(",").append(EXAMPLES).append(",").append(CREATEDATE)
                        .append(",").append(ISDELETE).append(",").append(VIEWCOUNT)
                        .append(") values(?,?,?,?,?,?,?,?,?,?)");

                // Each insert has its own catch, so a row that fails, such as a duplicate (user,
                // keys), is logged and skipped while the other rows still commit. For example,
                // with three words where the second already exists, rows one and three are stored.
                try {
                    mDB.execSQL(sql.toString(), new Object[]{word.user, word.Word, "ENGLISH", word.Audio, word.Pron,
                            word.Def, word.exampleSentence, word.createDate, word.isdelete, word.viewCount});
                    Log.e("HeadNewsWordHelper", word.user + "   " + word.Word);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("HeadNewsWordHelper", "插入失败: " + word.Word);
                }
            }
            // Reached even when some inserts failed, since those errors were caught inside the
            // loop. endTransaction in finally then commits, or rolls back if this line was not
            // reached.
            mDB.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDB.endTransaction();
        }
    }


    /**
     * Returns every row of the user whose isdelete is below 1, such as 0 and -1, so rows
     * soft-deleted with 1 are left out. The nine columns are read by position, so the select list
     * and the getString indexes must stay in the same order.
     */
    public ArrayList<WordCollect.Word> findDataByAll(String userid) {
        ArrayList<WordCollect.Word> words = new ArrayList<>();
        Cursor cursor = mDB.rawQuery(
                "select " + USER + "," + KEY + "," + VIEWCOUNT + "," + AUDIOURL + "," + PRON + "," +
                        DEF + "," + EXAMPLES + "," + CREATEDATE + "," + ISDELETE + " from " +
                        TABLE_NAME + " where " + USER + "=? AND " + ISDELETE + "<?" + " ORDER BY " + USER + " " +
                        "DESC", new String[]{userid, "1"});
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            WordCollect.Word word = new WordCollect.Word();
            word.user = cursor.getString(0);
            word.Word = cursor.getString(1);
            word.viewCount = cursor.getString(2);
            word.Audio = cursor.getString(3);
            word.Pron = cursor.getString(4);
            word.Def = cursor.getString(5);
            word.exampleSentence = cursor.getString(6);
            word.createDate = cursor.getString(7);
            word.isdelete = cursor.getString(8);
            words.add(word);

            cursor.moveToNext();
        }
        cursor.close();

        return words;
    }

    /**
     * Picks up to three rows at random whose word differs from currentWord's, taken from any user
     * and any isdelete value. With fewer than three other rows the list is shorter, and on a query
     * error it holds whatever was read before the error.
     */
    public List<WordCollect.Word> getRandom3(WordCollect.Word currentWord) {
        List<WordCollect.Word> words = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = mDB.rawQuery(
                    "SELECT " + USER + "," + KEY + "," + VIEWCOUNT + "," + AUDIOURL + "," + PRON + "," +
                            DEF + "," + EXAMPLES + "," + CREATEDATE + "," + ISDELETE + " FROM " + TABLE_NAME
                            + " WHERE " + KEY + " <> ?"
                            + " ORDER BY RANDOM() limit 3",
                    new String[]{currentWord.Word});
            while (cursor.moveToNext()) {
                WordCollect.Word word = new WordCollect.Word();
                word.user = cursor.getString(0);
                word.Word = cursor.getString(1);
                word.viewCount = cursor.getString(2);
                word.Audio = cursor.getString(3);
                word.Pron = cursor.getString(4);
                word.Def = cursor.getString(5);
                word.exampleSentence = cursor.getString(6);
                word.createDate = cursor.getString(7);
                word.isdelete = cursor.getString(8);
                words.add(word);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return words;
    }

    /**
     * An empty or null userid falls back to "0". The primary key allows at most one row per word
     * and user, so the first row is the only match. null is returned when that row is missing or
     * soft-deleted.
     */
    public WordCollect.Word findDataByName(String word, String userid) {
        if (TextUtils.isEmpty(userid)) {
            userid = "0";
        }

        Cursor cursor = mDB.rawQuery("select " + USER + "," + KEY + "," + VIEWCOUNT + "," + AUDIOURL +
                "," + PRON + "," + DEF + "," + EXAMPLES + "," + CREATEDATE + "," + ISDELETE + " from " +
                TABLE_NAME + " where " + KEY + "=? AND " + ISDELETE + "<? AND " + USER + "=?", new
                String[]{word, "1", userid});
        if (cursor.moveToFirst()) {
            WordCollect.Word word1 = new WordCollect.Word();
            word1.user = cursor.getString(0);
            word1.Word = cursor.getString(1);
            word1.viewCount = cursor.getString(2);
            word1.Audio = cursor.getString(3);
            word1.Pron = cursor.getString(4);
            word1.Def = cursor.getString(5);
            word1.exampleSentence = cursor.getString(6);
            word1.createDate = cursor.getString(7);
            word1.isdelete = cursor.getString(8);
            cursor.close();
            return word1;
        } else {
            cursor.close();
            return null;
        }
    }


    /**
     * Lists the user's soft-deleted rows, the ones tryToDeleteWord marked with 1.
     */
    public ArrayList<WordCollect.Word> findDataByDelete(String userid) {
        ArrayList<WordCollect.Word> words = new ArrayList<>();
        Cursor cursor = mDB.rawQuery(
                "select " + USER + "," + KEY + "," + VIEWCOUNT + "," + AUDIOURL + "," + PRON + "," +
                        DEF + "," + EXAMPLES + "," + CREATEDATE + "," + ISDELETE + " from " +
                        TABLE_NAME + " where " + USER + "=? AND " + ISDELETE + "=?", new String[]{userid,
                        "1"});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            WordCollect.Word word = new WordCollect.Word();
            word.user = cursor.getString(0);
            word.Word = cursor.getString(1);
            word.viewCount = cursor.getString(2);
            word.Audio = cursor.getString(3);
            word.Pron = cursor.getString(4);
            word.Def = cursor.getString(5);
            word.exampleSentence = cursor.getString(6);
            word.createDate = cursor.getString(7);
            word.isdelete = cursor.getString(8);
            words.add(word);

            cursor.moveToNext();
        }
        cursor.close();
        return words;
    }

    /**
     * Lists the user's rows whose isdelete is -1. That value comes from the saved entity, since no
     * update here writes -1.
     */
    public ArrayList<WordCollect.Word> findDataByInsert(String userid) {
        ArrayList<WordCollect.Word> words = new ArrayList<>();
        Cursor cursor = mDB.rawQuery(
                "select " + USER + "," + KEY + "," + VIEWCOUNT + "," + AUDIOURL + "," + PRON + "," + DEF + "," + EXAMPLES + "," + CREATEDATE + "," + ISDELETE + " from " + TABLE_NAME +
                        " where " + USER + "=? AND " + ISDELETE + "=?", new String[]{userid, "-1"});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            WordCollect.Word word = new WordCollect.Word();
            word.user = cursor.getString(0);
            word.Word = cursor.getString(1);
            word.viewCount = cursor.getString(2);
            word.Audio = cursor.getString(3);
            word.Pron = cursor.getString(4);
            word.Def = cursor.getString(5);
            word.exampleSentence = cursor.getString(6);
            word.createDate = cursor.getString(7);
            word.isdelete = cursor.getString(8);
            words.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        return words;
    }

    /**
     * Adds one to viewcount and replaces examples on every row with this word, across all users;
     * for example, a count of 4 becomes 5. A NULL count stays NULL, since NULL plus 1 is NULL in
     * SQL.
     */
    public void updateWord(String word, String examples) {
        mDB.execSQL(
                "update " + TABLE_NAME + " SET " + VIEWCOUNT + " = " + VIEWCOUNT + "+1" + " , " +
                        EXAMPLES + "=? where " + KEY + "=?", new String[]{examples, word});
    }

    /**
     * Undoes tryToDeleteWord for one word by setting isdelete back to 0.
     */
    public void insertWord(String word, String userid) {
        mDB.execSQL(
                "update " + TABLE_NAME + " SET " + ISDELETE + " = 0" + " where " + KEY + "=? and " +
                        USER + "=?", new String[]{word, userid});
    }

    /**
     * Sets isdelete to 0 on all the user's rows. This also turns -1 rows into 0, so
     * findDataByInsert no longer lists them.
     */
    public void insertWord(String userid) {
        mDB.execSQL("update " + TABLE_NAME + " SET " + ISDELETE + " = 0 where " + USER + "=?",
                new Object[]{userid});
    }

    /**
     * Permanently removes the user's rows marked 1 and leaves the 0 and -1 rows.
     */
    public void deleteWord(String userid) {
        mDB.execSQL("delete from " + TABLE_NAME + " where " + USER + "=? AND " + ISDELETE + "='1'",
                new Object[]{userid});

    }

    /**
     * Removes the row outright whatever its isdelete value, unlike tryToDeleteWord.
     */
    public void deleteWord(String word, String userid) {
        mDB.execSQL(
                "delete from " + TABLE_NAME + " where " + USER + "=? AND " + KEY + "=?",
                new String[]{userid, word});
    }

    /**
     * Soft delete: the row stays, but findDataByAll and findDataByName stop returning it. It can
     * then be restored with insertWord or purged with deleteWord(userid).
     */
    public void tryToDeleteWord(String word, String userid) {
        mDB.execSQL(
                "update " + TABLE_NAME + " SET " + ISDELETE + " = 1" + " where " + KEY + "=? and " + USER + "=?",
                new String[]{word, userid});
    }
}
