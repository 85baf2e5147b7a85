/*
 * Keeps one Handler on its own started HandlerThread, created lazily under the class lock, so
 * refreshes run one by one on that thread rather than the caller's. A static map records which
 * keys have a refresh pending and is handed out as is. handleMessage removes a key only after the
 * fetch and the reload have finished, so the mark covers the whole refresh.
 */
package com.xiaomi.onetrack.config;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import ijiami_1011.s.s.s;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs scheduled config refreshes: message 0 with a key fetches the config again, reloads that
 * key's entry and clears its scheduled mark.
 */
public final class ConfigHandler extends Handler {
    private static final ConcurrentHashMap<String, Boolean> scheduled = new ConcurrentHashMap<>();
    private static ConfigHandler handler;

    private ConfigHandler(HandlerThread thread) {
        super(thread.getLooper());
    }

    public static synchronized ConfigHandler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("onetrack-config");
            thread.start();
            handler = new ConfigHandler(thread);
        }
        return handler;
    }

    public static ConcurrentHashMap<String, Boolean> getScheduledMap() {
        return scheduled;
    }

    /** A key is enabled while its sampling rate is above 0. */
    public static boolean isEnabled(String key) {
        // The rate is looked up with the key and a second value from s.d; a rate of 0 or below
        // means disabled.
        return ConfigManager.getInstance().getRate(key, s.d(new byte[0], "")) > 0;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && msg.obj instanceof String) {
            String key = (String) msg.obj;
            ConfigFetcher.fetch();
            ConfigManager.getInstance().loadEntry(key);
            scheduled.remove(key);
        }
    }
}
