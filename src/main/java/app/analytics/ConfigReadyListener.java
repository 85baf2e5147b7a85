/*
 * Logs each config delivered to onConfigReady and forwards non-null JSON to com.umeng.ccg.c.a with
 * event code 201.
 */
package app.analytics;

import com.umeng.ccg.ConfigListener;
import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.commonsdk.internal.c;

import org.json.JSONObject;

public final class ConfigReadyListener implements ConfigListener {
    public final c owner;

    public ConfigReadyListener(c analyticsService) {
        this.owner = analyticsService;
    }

    @Override
    public final void onConfigReady(JSONObject configJson) {
        // A null config is only logged, and nothing is forwarded.
        if (configJson != null) {
            UMRTLog.i("MobclickRT", "onConfigReady:" + configJson.toString());
            // The owner is passed through c.a before forwarding, together with the value from
            // com.umeng.ccg.d_2.a().
            com.umeng.ccg.c.a(c.a(this.owner), 201, com.umeng.ccg.d_2.a(), configJson);
        } else {
            UMRTLog.i("MobclickRT", "onConfigReady: empty config!");
        }
    }
}
