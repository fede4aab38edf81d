package com.zaldenix.core.sqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zaldenix.lib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The built-in library database (dictionary words and example sentences). It ships as the raw
 * resource lib_database and is copied to the app's database folder on first use and whenever the
 * app brings a newer version.
 */
public class ImportLibDatabase {
    private static final String TAG = "ImportLibDatabase";
    public static final String DB_NAME = "lib_database.db";
    private static final String PREFS = "lib_database";
    private static final String KEY_VERSION = "version";

    private static SQLiteDatabase database;

    private Context mContext;
    private String packageName;
    private int lastVersion;
    private int currentVersion;

    public ImportLibDatabase(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageName = mContext.getPackageName();
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @param lastVersion    version of the file the previous release shipped; a copy found without a
     *                       recorded version counts as this one
     * @param currentVersion version shipped now; an older copy is replaced
     */
    public void setVersion(int lastVersion, int currentVersion) {
        this.lastVersion = lastVersion;
        this.currentVersion = currentVersion;
    }

    public String getDBPath() {
        return mContext.getDatabasePath(DB_NAME).getPath();
    }

    /**
     * Copies the shipped file to dbPath when it is missing or older than the current version, then
     * opens it.
     */
    public synchronized SQLiteDatabase openDatabase(String dbPath) {
        File file = new File(dbPath);
        SharedPreferences sp = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int recorded = sp.getInt(KEY_VERSION, file.exists() ? lastVersion : -1);
        if (!file.exists() || recorded < currentVersion) {
            if (database != null && database.isOpen()) {
                database.close();
                database = null;
            }
            if (copyDatabase(file)) {
                sp.edit().putInt(KEY_VERSION, currentVersion).apply();
            }
        }
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
            createTables(database);
        }
        return database;
    }

    /**
     * The shared connection, opened from the default path if needed.
     */
    public SQLiteDatabase openDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        return openDatabase(getDBPath());
    }

    private boolean copyDatabase(File target) {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            int resId = mContext.getResources().getIdentifier("lib_database", "raw", packageName);
            in = mContext.getResources().openRawResource(resId != 0 ? resId : R.raw.lib_database);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            // No shipped file: the tables are created empty when the database is opened.
            Log.e(TAG, "copy lib database: " + e.getMessage());
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The tables EGDBOp and WordDBOp read, for a copy that lacks them.
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS example (word text, orig text, trans text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS word (word text PRIMARY KEY, pron text, def text,"
                + " audio text, viewcount integer DEFAULT 0)");
    }
}
