// Stand-in for the Umeng analytics SDK's runtime log: writes to android.util.Log.
package com.umeng.commonsdk.debug;

import android.util.Log;

public final class UMRTLog {
    private UMRTLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
