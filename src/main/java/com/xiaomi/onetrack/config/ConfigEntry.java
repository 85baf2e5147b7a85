/*
 * A plain holder that LoadTask fills from one table row; extra stays null and percent stays 0 when
 * no extra JSON is stored.
 */
package com.xiaomi.onetrack.config;

import org.json.JSONObject;

/** One stored config: its key, value, time, extra JSON and percent. */
public final class ConfigEntry {
    public String key;
    public String value;
    public long timestamp;
    public JSONObject extra;
    public int percent;
}
