/*
 * Builds both URLs by appending /config or /upload to the current server value. server is
 * volatile, so a change made by update on one thread is seen by the next URL built on another.
 */
package com.xiaomi.onetrack.util;

import android.text.TextUtils;

import ijiami_1011.s.s.s;

import org.json.JSONObject;

/**
 * The OneTrack server's address: first from the setting onetrack.server (a system property), then
 * as the fetched config names it.
 */
public final class HostConfig {
    private static final HostConfig instance = new HostConfig();
    private volatile String server = System.getProperty("onetrack.server", "");

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return instance;
    }

    public String getConfigUrl() {
        return server + "/config";
    }

    public String getUploadUrl() {
        return server + "/upload";
    }

    public void update(JSONObject configs) {
        // The current server is kept when the config has no non-empty value under this key.
        String host = configs.optString(s.d(new byte[]{}, ""));
        if (!TextUtils.isEmpty(host)) {
            server = host;
        }
    }
}
