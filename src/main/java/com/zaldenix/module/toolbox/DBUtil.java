package com.zaldenix.module.toolbox;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBUtil {

    /**
     * True if the table has a column of that name.
     */
    public static boolean isColumnExist(SQLiteDatabase db, String table, String column) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
