/*
 * Keeps a server-provided table of integer ids to integer intervals, fetched over HTTP and cached
 * in shared preferences. start hands a ConfigUpdateTask to TaskExecutor. fetchIfNeeded requests
 * only when isExpired agrees, while fetch goes straight to requestConfig. requestConfig posts
 * device and app parameters and passes the reply to parseResponse, which stores the new data,
 * updates HostConfig, clears the in-memory map and sets the next fetch time. getIntervals rebuilds
 * the in-memory map lazily from the stored cache and falls back to fixed defaults when nothing
 * usable is present.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.onetrack.crypto.IdEncoder;
import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.net.HttpUtil;
import com.xiaomi.onetrack.net.NetworkChecker;
import com.xiaomi.onetrack.util.CommonUtil;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.SharedPrefs;
import com.xiaomi.onetrack.util.TaskExecutor;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.HostConfig;
import com.xiaomi.onetrack.util.TextUtil;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import ijiami_1011.s.s.s;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {
    /**
     * Two days in milliseconds (2 × 86,400,000). A stored next-fetch time further ahead than this
     * is treated as invalid, so the cache counts as expired.
     */
    private static final long CACHE_EXPIRE_MS = 172800000;
    private static final String EXTRA_INFO = s.d(new byte[]{}, "");
    /**
     * In-memory copy of the id-to-interval table parsed from the stored config. getIntervals fills
     * it lazily and parseResponse clears it whenever a new response is stored, so the next read
     * parses again.
     */
    private static ConcurrentHashMap<Integer, Integer> intervalCache = new ConcurrentHashMap<>();
    public static final String KEY_ID = s.d(new byte[]{}, "");
    private static final String KEY_LIST = s.d(new byte[]{}, "");
    private static final String KEY_VALUE = s.d(new byte[]{}, "");
    private static final String tag = s.d(new byte[]{}, "");

    public static void start() {
        TaskExecutor.execute(new ConfigUpdateTask());
    }

    public static void fetchIfNeeded() {
        if (isExpired()) {
            requestConfig();
        } else {
            Logger2.debug(tag, s.d(new byte[]{}, ""));
        }
    }

    /**
     * Returns the shared cached map itself when it is filled. Otherwise it parses the stored JSON
     * list and keeps only entries whose id and interval are both positive: for example, entries
     * {id 2, value 15000} and {id 0, value 5} yield just 2→15000. A missing list makes
     * optJSONArray return null, and the resulting exception is caught and logged like any parse
     * failure.
     */
    public static Map<Integer, Integer> getIntervals() {
        try {
            if (!intervalCache.isEmpty()) {
                return intervalCache;
            }
            String cache = SharedPrefs.getConfigCache();
            if (!TextUtils.isEmpty(cache)) {
                JSONArray array = new JSONObject(cache).optJSONArray(KEY_LIST);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject data = array.getJSONObject(i);
                    int id = data.optInt(KEY_ID);
                    int interval = data.optInt(KEY_VALUE);
                    if (id > 0 && interval > 0) {
                        intervalCache.put(Integer.valueOf(id), Integer.valueOf(interval));
                    }
                }
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            String message = strings.MessageJoiner.joinException(new byte[]{}, "", builder, e);
            Logger2.debug(tag, message);
        }
        // An empty map after parsing means no valid entries, so a fresh default map is returned.
        // The defaults are not stored in intervalCache, so later calls try the stored cache again.
        return intervalCache.isEmpty() ? defaultIntervals() : intervalCache;
    }

    public static void fetch() {
        requestConfig();
    }

    /**
     * Offline returns false, so no request is attempted. With a network, an empty cache counts as
     * expired. So does a next-fetch time that is already past or lies more than CACHE_EXPIRE_MS
     * ahead, for example 3 days ahead after the device clock was set back.
     */
    private static boolean isExpired() {
        if (!NetworkChecker.isAvailable()) {
            Logger2.warn(tag, s.d(new byte[]{}, ""));
            return false;
        } else if (TextUtils.isEmpty(SharedPrefs.getConfigCache())) {
            return true;
        } else {
            long expireTime = SharedPrefs.getNextFetchTime();
            if (expireTime >= System.currentTimeMillis() && expireTime - System.currentTimeMillis() <= CACHE_EXPIRE_MS) {
                return false;
            }
            return true;
        }
    }

    /**
     * Returns early when CommonUtil.shouldSkip reports true for this tag. The OAID goes through
     * IdEncoder only when it is non-empty, so an empty value is sent unchanged. Only an
     * IOException from the post is caught here.
     */
    private static void requestConfig() {
        if (CommonUtil.shouldSkip(tag)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        try {
            Context context = AppContext.getContext();
            String oaid = OaidHelper.getInstance().getOaid(context);
            if (TextUtil.isNotEmpty(oaid)) {
                oaid = IdEncoder.encode(oaid);
            }
            params.put(s.d(new byte[]{}, ""), oaid);
            params.put(s.d(new byte[]{}, ""), CommonUtil.getDeviceModel());
            params.put(s.d(new byte[]{}, ""), CommonUtil.getOsVersion());
            boolean isMIUI = CommonUtil.isMiui();
            params.put(s.d(new byte[]{}, ""), isMIUI ? s.d(new byte[]{}, "") : s.d(new byte[]{}, ""));
            params.put(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
            params.put(s.d(new byte[]{}, ""), AppContext.getAppId());
            params.put(s.d(new byte[]{}, ""), CommonUtil.getRegion());
            params.put(s.d(new byte[]{}, ""), DeviceUtil.getDeviceId());
            params.put(s.d(new byte[]{}, ""), CommonUtil.getLanguage());
            params.put(s.d(new byte[]{}, ""), EXTRA_INFO);
            String url = HostConfig.getInstance().getConfigUrl();
            String rs = HttpUtil.post(url, params, true);
            Logger2.debug(tag, s.d(new byte[]{}, "") + url + s.d(new byte[]{}, "") + rs);
            parseResponse(rs);
        } catch (IOException e) {
            Logger2.debug(tag, s.d(new byte[]{}, "") + e.toString());
        }
    }

    /**
     * Fallback table: ids 1, 2 and 3 map to 1000, 15000 and 900000. A new map is built on each
     * call, so a caller changing it affects nothing else.
     */
    private static HashMap<Integer, Integer> defaultIntervals() {
        HashMap<Integer, Integer> defaultList = new HashMap<>();
        defaultList.put(1, 1000);
        defaultList.put(2, 15000);
        defaultList.put(3, 900000);
        return defaultList;
    }

    /**
     * Acts only when the response's status field is 0. When the data object is present, its nested
     * configs update HostConfig, it becomes the new stored cache and the eTag is stored with it.
     * The next fetch time is set even when data is missing.
     */
    private static void parseResponse(String rs) {
        if (!TextUtils.isEmpty(rs)) {
            try {
                JSONObject root = new JSONObject(rs);
                if (root.optInt(s.d(new byte[]{}, "")) == 0) {
                    String eTag = root.optString(s.d(new byte[]{}, ""));
                    JSONObject data = root.optJSONObject(s.d(new byte[]{}, ""));
                    if (data != null) {
                        JSONObject configs = data.optJSONObject(s.d(new byte[]{}, ""));
                        if (configs != null) {
                            HostConfig.getInstance().update(configs);
                        }
                        SharedPrefs.setConfigCache(data.toString());
                        // Comes after setConfigCache because getIntervals refills this map from
                        // the stored cache, and clearing first could let it be refilled from the
                        // old data.
                        intervalCache.clear();
                        SharedPrefs.setConfigTag(eTag);
                    }
                    // next fetch between one and two days from now
                    SharedPrefs.setNextFetchTime(System.currentTimeMillis() + 86400000 + ((long) new Random().nextInt(86400000)));
                }
            } catch (JSONException e) {
                Logger2.debug(tag, s.d(new byte[]{}, "") + e.toString());
            }
        }
    }
}
