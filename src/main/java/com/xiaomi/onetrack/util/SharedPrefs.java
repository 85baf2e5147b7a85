/*
 * Three values live in the private preferences file onetrack, opened on each call through
 * AppContext's context, so AppContext.init must come first. Setters use apply, which updates
 * memory at once and writes to disk in the background, so a read right after a set sees the new
 * value.
 */
package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.onetrack.app.AppContext;

/** OneTrack's stored config: its cache, its tag and the time of the next fetch. */
public final class SharedPrefs {
    private static final String CONFIG_CACHE = "config_cache";
    private static final String CONFIG_TAG = "config_tag";
    private static final String NEXT_FETCH_TIME = "next_fetch_time";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("onetrack", Context.MODE_PRIVATE);
    }

    public static String getConfigCache() {
        // An empty string when nothing has been cached.
        return prefs().getString(CONFIG_CACHE, "");
    }

    public static void setConfigCache(String cache) {
        prefs().edit().putString(CONFIG_CACHE, cache).apply();
    }

    public static void setConfigTag(String tag) {
        prefs().edit().putString(CONFIG_TAG, tag).apply();
    }

    public static long getNextFetchTime() {
        // 0 when no time has been stored.
        return prefs().getLong(NEXT_FETCH_TIME, 0L);
    }

    public static void setNextFetchTime(long time) {
        prefs().edit().putLong(NEXT_FETCH_TIME, time).apply();
    }
}
