/*
 * Backs the Hawk store with a SQLite table of text keys and text values. put inserts or replaces a
 * row, and get reads the value back as a string. delete, deleteAll, count and contains act on the
 * same table through one open helper, which creates the table the first time the database is
 * opened.
 */
package com.sylavia.reading.utils.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orhanobut.hawk.Storage;

/**
 * Hawk 的 SQLite 存储: 一张 key/value 表
 */
public class SqliteStorage implements Storage {
    private static final String TABLE = "hawk";
    private final SQLiteOpenHelper mHelper;

    public SqliteStorage(Context context, String dbName) {
        mHelper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public <T> boolean put(String key, T value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        // Every value is stored as its String.valueOf text, so null becomes "null", and get
        // returns a String whatever type was put.
        values.put("value", String.valueOf(value));
        // CONFLICT_REPLACE overwrites the row when the key already exists; the insert returns -1
        // on failure, which becomes false.
        return mHelper.getWritableDatabase()
                .insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        try (Cursor cursor = mHelper.getReadableDatabase()
                .query(TABLE, new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            // A missing key gives null. The try-with-resources closes the cursor on both paths,
            // including when the query throws.
            return cursor.moveToFirst() ? (T) cursor.getString(0) : null;
        }
    }

    @Override
    public boolean delete(String key) {
        mHelper.getWritableDatabase().delete(TABLE, "key = ?", new String[]{key});
        // The number of deleted rows is not checked, so deleting a missing key also returns true.
        return true;
    }

    @Override
    public boolean deleteAll() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
        return true;
    }

    @Override
    public long count() {
        // queryNumEntries runs a COUNT over the whole table; contains runs the same count filtered
        // to one key.
        return DatabaseUtils.queryNumEntries(mHelper.getReadableDatabase(), TABLE);
    }

    @Override
    public boolean contains(String key) {
        return DatabaseUtils.queryNumEntries(mHelper.getReadableDatabase(), TABLE, "key = ?", new String[]{key}) > 0;
    }
}
