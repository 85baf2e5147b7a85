/*
 * Serves configuration entries by key from an in-memory cache backed by a SQLite database opened
 * through ConfigDbHelper. Reads go through getEntry or findItem, which call loadEntry when a key
 * is missing from configCache or flagged true in dirtyMap. loadEntry runs a LoadTask on
 * TaskExecutor and waits up to five seconds for it. Writes run in a transaction in writeEntries,
 * and each written key is flagged dirty so the next read fetches it again. The typed getters look
 * up a named item in the entry's extra JSON array and return the caller's default when the item is
 * missing or any step throws.
 */
package com.xiaomi.onetrack.config;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.pro.TextJoiner;
import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.util.TaskExecutor;
import com.xiaomi.onetrack.util.Logger2;

import ijiami_1011.s.s.s;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import text.MessageFormatter;

public class ConfigManager {
    /**
     * Serves three roles: the default percent, the upper bound for clamping, and the fallback
     * result of getRate.
     */
    private static final int MAX_PERCENT = 100;
    private static final String TAG = s.d(new byte[0], "");
    private ConfigDbHelper dbHelper;
    /**
     * Holds the last copy loaded per key; loadEntry fills it and deleteEntry removes from it.
     */
    private ConcurrentHashMap<String, ConfigEntry> configCache;
    /**
     * True means the stored row was written after the cached copy was loaded, so the next read
     * reloads it; loadEntry sets it back to false.
     */
    private ConcurrentHashMap<String, Boolean> dirtyMap;

    public static class InstanceHolder {
        /**
         * Class initialization creates the instance once, on first use of the holder; the
         * constructor reads AppContext.getContext(), so the context must exist by then.
         */
        private static final ConfigManager INSTANCE = new ConfigManager();

        private InstanceHolder() {
        }

        public static ConfigManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static int getPercent(JSONObject json) {
        return parsePercent(json);
    }

    private static int parsePercent(JSONObject json) {
        try {
            int optInt = json.optInt(s.d(new byte[0], ""), MAX_PERCENT);
            // Out-of-range values fall back to 100 rather than being pinned to the nearest bound:
            // 150 and -5 both give 100, while 30 stays 30.
            return (optInt < 0 || optInt > MAX_PERCENT) ? MAX_PERCENT : optInt;
        } catch (Exception e) {
            Logger2.debug(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return MAX_PERCENT;
        }
    }

    /**
     * Returns the first array element whose name field equals name; it returns null for empty
     * arguments, a missing entry, extra or array, no match, or any exception.
     */
    private JSONObject findItem(String key, String name) {
        JSONObject item;
        JSONArray items;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // This is the same reload rule as getEntry: the key is absent from the cache, or it
            // was written after the last load.
            if (this.configCache.get(key) == null || (this.dirtyMap.containsKey(key) && this.dirtyMap.get(key).booleanValue())) {
                loadEntry(key);
            }
            ConfigEntry configEntry = this.configCache.get(key);
            if (configEntry == null || configEntry.extra == null || (items = configEntry.extra.optJSONArray(s.d(new byte[0], ""))) == null) {
                return null;
            }
            int i = 0;
            while (true) {
                if (i >= items.length()) {
                    return null;
                }
                // An element that is not a JSON object makes getJSONObject throw, which ends the
                // whole search in the catch block with null instead of skipping that element.
                item = items.getJSONObject(i);
                if (TextUtils.equals(name, item.optString(s.d(new byte[0], "")))) {
                    break;
                }
                i++;
            }
            if (Logger2.DEBUG) {
                Logger2.debug(TAG, s.d(new byte[0], "") + item.toString());
            }
            return item;
        } catch (Exception e) {
            Log.e(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return null;
        }
    }

    public String getValue(String key) {
        ConfigEntry entry = getEntry(key);
        if (entry != null) {
            return entry.value;
        }
        // An empty string means no entry, but an entry that exists can still return a null value.
        return "";
    }

    public int getIntValue(String key) {
        ConfigEntry entry = getEntry(key);
        if (entry != null && entry.extra != null) {
            // optInt gives 0 when the field is absent or not numeric, so 0 cannot tell a missing
            // value from a stored zero.
            return entry.extra.optInt(s.d(new byte[0], ""));
        }
        return 0;
    }

    public ConfigEntry getEntry(String key) {
        Logger2.debug(TAG, TextJoiner.join(new byte[0], "", new StringBuilder(), key));
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            if (this.configCache.get(key) == null || (this.dirtyMap.containsKey(key) && this.dirtyMap.get(key).booleanValue())) {
                loadEntry(key);
            }
        } catch (Exception e) {
            // A failed reload is only logged; the method still returns what the cache holds, which
            // may be the older copy or null.
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
        }
        return this.configCache.get(key);
    }

    public void saveEntries(ArrayList<ConfigEntry> entries) {
        // Returns at once; the write happens on an executor thread, so a read made right after may
        // still see the old cached value.
        TaskExecutor.execute(new SaveTask(this, entries));
    }

    // Inserts new entries or updates existing ones in a single transaction and marks them for reload.
    private void writeEntries(ArrayList<ConfigEntry> entries) {
        // If opening the database throws, database stays null and the finally block skips
        // endTransaction.
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            // One where clause serves both the row count and the update, bound each time to the
            // entry's key.
            String whereClause = s.d(new byte[0], "");
            Iterator<ConfigEntry> it = entries.iterator();
            while (it.hasNext()) {
                ConfigEntry configEntry = it.next();
                ContentValues contentValues = new ContentValues();
                contentValues.put(s.d(new byte[0], ""), configEntry.key);
                contentValues.put(s.d(new byte[0], ""), Long.valueOf(configEntry.timestamp));
                JSONObject extra = configEntry.extra;
                // A null extra or value is left out of ContentValues, so an update keeps the
                // stored column instead of clearing it.
                if (extra != null) {
                    contentValues.put(s.d(new byte[0], ""), extra.toString());
                }
                String value = configEntry.value;
                if (value != null) {
                    contentValues.put(s.d(new byte[0], ""), value);
                }
                // Acts as an upsert: no matching row means insert, otherwise every row matching
                // the key is updated.
                if (DatabaseUtils.queryNumEntries(database, s.d(new byte[0], ""), whereClause, new String[]{configEntry.key}) <= 0) {
                    long insert = database.insert(s.d(new byte[0], ""), null, contentValues);
                    Logger2.debug(TAG, s.d(new byte[0], "") + insert);
                } else {
                    int update = database.update(s.d(new byte[0], ""), contentValues, whereClause, new String[]{configEntry.key});
                    Logger2.debug(TAG, s.d(new byte[0], "") + update);
                }
                // The key is flagged inside the loop before the commit, so a batch that rolls back
                // still leaves its keys flagged for reload.
                this.dirtyMap.put(configEntry.key, Boolean.TRUE);
            }
            // Any exception skips this call, so endTransaction rolls back the whole batch, not
            // only the entry that failed.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.error(TAG, s.d(new byte[0], ""), e);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.error(TAG, s.d(new byte[0], "") + e);
                }
            }
        }
    }

    public void deleteEntry(String key) {
        FutureTask futureTask = new FutureTask(new DeleteTask(this, key), null);
        TaskExecutor.execute(futureTask);
        try {
            // Waits with no timeout for the delete to finish; failures are printed, and the cached
            // entry is removed anyway so the next read goes to the database.
            futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.configCache.remove(key);
    }

    public boolean getBoolean(String key, String name, String field, boolean defaultValue) {
        try {
            JSONObject item = findItem(key, name);
            if (item == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return defaultValue;
            }
            // A missing field or a value that org.json cannot read as a boolean throws and falls
            // to the default.
            return item.getBoolean(field);
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return defaultValue;
        }
    }

    private ConfigManager() {
        this.configCache = new ConcurrentHashMap();
        this.dirtyMap = new ConcurrentHashMap();
        this.dbHelper = new ConfigDbHelper(AppContext.getContext());
    }

    public String getExtra(String key) {
        ConfigEntry entry = getEntry(key);
        if (entry != null && entry.extra != null) {
            return entry.extra.optString(s.d(new byte[0], ""));
        }
        return "";
    }

    public String getString(String key, String name, String field, String defaultValue) {
        try {
            JSONObject item = findItem(key, name);
            if (item == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return defaultValue;
            }
            return item.getString(field);
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return defaultValue;
        }
    }

    /**
     * Blocks the caller while the load runs on the executor, at most five seconds per call.
     */
    public void loadEntry(String key) {
        FutureTask futureTask = new FutureTask(new LoadTask(this, key));
        TaskExecutor.execute(futureTask);
        try {
            // On timeout the task is not cancelled and any later result is dropped; the cache and
            // the dirty flag stay as they were, so a dirty key retries on the next read.
            ConfigEntry configEntry = (ConfigEntry) futureTask.get(5, TimeUnit.SECONDS);
            // A null result leaves any older cached copy in place.
            if (configEntry != null) {
                this.configCache.put(key, configEntry);
                this.dirtyMap.put(key, Boolean.FALSE);
            }
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
        }
    }

    public int getInt(String key, String name, String field, int defaultValue) {
        try {
            JSONObject item = findItem(key, name);
            if (item == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return defaultValue;
            }
            return item.getInt(field);
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return defaultValue;
        }
    }

    /**
     * Resolves in this order: the item's rate field, then the entry's percent, then 100. Example:
     * an item field of 20 returns 20, and no matching item returns the entry's percent.
     */
    public long getRate(String key, String name) {
        if (TextUtils.isEmpty(key)) {
            return MAX_PERCENT;
        }
        try {
            // Only absent keys load here; getInt below goes through findItem, which still reloads
            // dirty keys.
            if (this.configCache.get(key) == null) {
                loadEntry(key);
            }
            if (this.configCache.get(key) == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return MAX_PERCENT;
            }
            // -1 is the sentinel for a missing value, so an item that stores -1 is treated the
            // same as having no field.
            int i = getInt(key, name, s.d(new byte[0], ""), -1);
            if (i != -1) {
                Logger2.debug(TAG, s.d(new byte[0], "") + i);
                return i;
            }
            ConfigEntry configEntry = this.configCache.get(key);
            if (configEntry != null) {
                Logger2.debug(TAG, s.d(new byte[0], "") + configEntry.percent);
                return configEntry.percent;
            }
            // Reached only if the entry left the cache after the checks above, for example through
            // a concurrent deleteEntry; then it returns -1.
            Logger2.debug(TAG, s.d(new byte[0], "") + i);
            return i;
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
        }
        Logger2.debug(TAG, s.d(new byte[0], ""));
        return MAX_PERCENT;
    }

    public long getLong(String key, String name, String field, long defaultValue) {
        try {
            JSONObject item = findItem(key, name);
            if (item == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return defaultValue;
            }
            return item.getLong(field);
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return defaultValue;
        }
    }

    public double getDouble(String key, String name, String field, double defaultValue) {
        try {
            JSONObject item = findItem(key, name);
            if (item == null) {
                Logger2.debug(TAG, s.d(new byte[0], ""));
                return defaultValue;
            }
            return item.getDouble(field);
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
            return defaultValue;
        }
    }

    public boolean getFlag(String key, String flag) {
        try {
            ConfigEntry entry = getEntry(key);
            // Returns false when the entry, its extra or the flag is absent; optBoolean also gives
            // false for values it cannot read as a boolean.
            if (!(entry == null || entry.extra == null || !entry.extra.has(flag))) {
                return entry.extra.optBoolean(flag);
            }
        } catch (Exception e) {
            Logger2.error(TAG, MessageFormatter.format(new byte[0], "", new StringBuilder(), e));
        }
        return false;
    }

    /**
     * This static accessor lets DeleteTask reach the private helper.
     */
    public static ConfigDbHelper getDbHelper(ConfigManager configManager) {
        return configManager.dbHelper;
    }

    /**
     * This static accessor exposes the private transactional writer to callers outside the
     * instance.
     */
    public static void writeEntriesOf(ConfigManager configManager, ArrayList arrayList) {
        configManager.writeEntries(arrayList);
    }
}
