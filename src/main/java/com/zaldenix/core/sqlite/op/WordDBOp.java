/*
 * Reads one entry of the word table in the built-in dictionary and counts look-ups of it. Both
 * operations go through the shared connection that ImportLibDatabase opens, which copies the
 * shipped file first when needed.
 */
package com.zaldenix.core.sqlite.op;

import android.content.Context;
import android.database.Cursor;

import com.zaldenix.core.entity.WordEntity;
import com.zaldenix.core.sqlite.db.DatabaseService;

/**
 * The words of the built-in dictionary (table word of the library database).
 */
public class WordDBOp extends DatabaseService {

    public final static String TABLE_NAME = "word";
    public final static String WORD = "word";
    public final static String PRON = "pron";
    public final static String DEF = "def";
    public final static String AUDIO = "audio";
    public final static String VIEWCOUNT = "viewcount";

    public WordDBOp(Context context) {
        super(context);
    }

    /**
     * The dictionary entry for key, or null when the dictionary does not hold it.
     */
    public synchronized WordEntity findDataByKey(String key) {
        // Exact match on the word column. The key is bound as a parameter, so quotes in it need no
        // escaping.
        Cursor cursor = importDatabase.openDatabase().rawQuery("select " + WORD + "," + PRON + ","
                + DEF + "," + AUDIO + "," + VIEWCOUNT + " from " + TABLE_NAME + " where " + WORD + "=?",
                new String[]{key});
        WordEntity word = null;
        if (cursor.moveToFirst()) {
            word = new WordEntity();
            word.key = cursor.getString(0);
            // A missing pronunciation, definition or audio becomes an empty string, so callers can
            // join them into text without null checks. viewCount is read as a string and may stay
            // null.
            word.pron = cursor.getString(1) == null ? "" : cursor.getString(1);
            word.def = cursor.getString(2) == null ? "" : cursor.getString(2);
            word.audio = cursor.getString(3) == null ? "" : cursor.getString(3);
            word.viewCount = cursor.getString(4);
        }
        cursor.close();
        closeDatabase(null);
        return word;
    }

    /**
     * Counts one more look-up of the word.
     */
    public synchronized void updateWord(String key) {
        // The increment happens inside the single statement. A key that is not in the table
        // changes no row and raises no error.
        importDatabase.openDatabase().execSQL("update " + TABLE_NAME + " set " + VIEWCOUNT + "="
                + VIEWCOUNT + "+1 where " + WORD + "=?", new Object[]{key});
        closeDatabase(null);
    }
}
