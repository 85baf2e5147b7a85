// Stand-in for the Umeng analytics SDK's cloud config listener interface.
package com.umeng.ccg;

import org.json.JSONObject;

public interface ConfigListener {
    void onConfigReady(JSONObject configJson);
}
