/*
 * A Runnable that walks the configs array of a JSON payload and may post a delayed message to
 * ConfigHandler's handler for each named entry. An entry is posted only when its server minimum
 * interval is positive and larger than the interval ConfigManager holds for that key. The key must
 * also be enabled in ConfigHandler and not yet marked in ConfigHandler's scheduled map. After
 * posting, the key is marked, so repeated runs do not post it twice.
 */
package com.xiaomi.onetrack.config;

import android.os.Message;
import android.text.TextUtils;

import com.umeng.analytics.pro.TextJoiner;
import com.xiaomi.onetrack.util.Logger2;

import ijiami_1011.s.s.s;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigTask implements Runnable {
    public final ConfigHandler handler;
    public final JSONObject payload;

    public ConfigTask(ConfigHandler handler, JSONObject payload) {
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        Logger2.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
        JSONArray configs = this.payload.optJSONArray(s.d(new byte[]{}, ""));
        if (configs != null) {
            for (int i = 0; i < configs.length(); i++) {
                JSONObject data = configs.optJSONObject(i);
                // A non-object element yields an empty key, which the emptiness check below skips.
                String key = data == null ? "" : data.optString(s.d(new byte[]{}, ""));
                StringBuilder builder = new StringBuilder();
                String keyMessage = TextJoiner.join(new byte[]{}, "", builder, key);
                Logger2.debug(s.d(new byte[]{}, ""), keyMessage);
                if (!TextUtils.isEmpty(key)) {
                    int minInterval = data == null ? 0 : data.optInt(s.d(new byte[]{}, ""));
                    int cacheInterval = ConfigManager.getInstance().getIntValue(key);
                    boolean enable = ConfigHandler.isEnabled(key);
                    // The map holds Boolean flags. A key that is present with false counts as not
                    // scheduled, and containsKey keeps the unboxing away from a missing entry.
                    boolean setLocalTask = ConfigHandler.getScheduledMap().containsKey(key) && ((Boolean) ConfigHandler.getScheduledMap().get(key)).booleanValue();
                    StringBuilder stateBuilder = new StringBuilder();
                    TextJoiner.append(new byte[]{}, "", stateBuilder, cacheInterval);
                    TextJoiner.append(new byte[]{}, "", stateBuilder, minInterval);
                    String stateMessage = stateBuilder.append(s.d(new byte[]{}, "")).append(enable)
                            .append(s.d(new byte[]{}, "")).append(setLocalTask).toString();
                    Logger2.debug(s.d(new byte[]{}, ""), stateMessage);
                    // Example: minInterval 60000 with a cached 30000, enabled and unscheduled,
                    // posts a message. A minInterval of 0, or one not above the cached value,
                    // never does.
                    if (minInterval > 0 && minInterval > cacheInterval && enable && !setLocalTask) {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = key;
                        // Random delay in [0, 1,800,000) ms, i.e. under thirty minutes.
                        long delay = (long) (Math.random() * 1.8E6d);
                        StringBuilder delayBuilder = new StringBuilder()
                                .append(s.d(new byte[]{}, "")).append(delay);
                        String delayMessage = TextJoiner.join(new byte[]{}, "", delayBuilder);
                        Logger2.debug(s.d(new byte[]{}, ""), delayMessage);
                        ConfigHandler.getHandler().sendMessageDelayed(msg, delay);
                        // Marked only after posting. Because the check and the put are separate
                        // steps, this flag is what stops a later run from posting the same key
                        // again.
                        ConfigHandler.getScheduledMap().put(key, true);
                    }
                }
            }
        }
    }
}
