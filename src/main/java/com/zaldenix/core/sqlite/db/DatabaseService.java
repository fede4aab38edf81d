package com.zaldenix.core.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.core.sqlite.ImportLibDatabase;

/**
 * Base of the operations on the built-in library database.
 */
public class DatabaseService {
    protected ImportLibDatabase importDatabase;

    public DatabaseService(Context context) {
        importDatabase = new ImportLibDatabase(context);
    }

    /**
     * Closes db when one is given. With null the shared library connection stays open for the
     * next query.
     */
    protected void closeDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
