/*
 * Opens onetrack_config.db at schema version 1 and creates the config table on first open;
 * LoadTask queries it with the same column constants. All names are wrapped in double quotes so
 * SQL takes them as identifiers.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ijiami_1011.s.s.s;

/**
 * The config table, named like ConfigManager's columns: key, timestamp, extra JSON and value.
 */
public final class ConfigDbHelper extends SQLiteOpenHelper {
    public static final String TABLE = s.d(new byte[0], "");
    public static final String COLUMN_KEY = s.d(new byte[0], "");
    public static final String COLUMN_TIMESTAMP = s.d(new byte[0], "");
    public static final String COLUMN_EXTRA = s.d(new byte[0], "");
    public static final String COLUMN_VALUE = s.d(new byte[0], "");

    public ConfigDbHelper(Context context) {
        super(context, "onetrack_config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column is the primary key, so there is at most one row per key, which lets
        // LoadTask read only the first row.
        db.execSQL("CREATE TABLE \"" + TABLE + "\" (\"" + COLUMN_KEY + "\" TEXT PRIMARY KEY, \"" + COLUMN_TIMESTAMP
                + "\" INTEGER, \"" + COLUMN_EXTRA + "\" TEXT, \"" + COLUMN_VALUE + "\" TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
