/*
 * Runs the lookup as a Callable so an executor can run it and hand back the entry or the
 * exception. The database comes from ConfigManager.getDbHelper for the owner passed in.
 */
package com.xiaomi.onetrack.config;

import android.database.Cursor;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Reads one config entry by key, or null when none is stored. */
public final class LoadTask implements Callable<ConfigEntry> {
    private final ConfigManager owner;
    private final String key;

    public LoadTask(ConfigManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public ConfigEntry call() throws Exception {
        // Names are quoted as in ConfigDbHelper's CREATE statement and the key is bound as an
        // argument. The cursor is closed on every path, including the early null return.
        try (Cursor cursor = ConfigManager.getDbHelper(owner).getReadableDatabase().query("\"" + ConfigDbHelper.TABLE + "\"",
                null, "\"" + ConfigDbHelper.COLUMN_KEY + "\" = ?", new String[] {key}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ConfigEntry entry = new ConfigEntry();
            entry.key = key;
            entry.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(ConfigDbHelper.COLUMN_TIMESTAMP));
            entry.value = cursor.getString(cursor.getColumnIndexOrThrow(ConfigDbHelper.COLUMN_VALUE));
            String extra = cursor.getString(cursor.getColumnIndexOrThrow(ConfigDbHelper.COLUMN_EXTRA));
            // Without stored extra JSON, extra stays null and percent keeps 0. Text that is not
            // valid JSON makes JSONObject throw, and call passes that on.
            if (extra != null) {
                entry.extra = new JSONObject(extra);
                entry.percent = ConfigManager.getPercent(entry.extra);
            }
            return entry;
        }
    }
}
