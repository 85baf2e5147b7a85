// Stand-in for the Umeng analytics SDK's debug log: writes to android.util.Log.
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public final class ULog {
    private ULog() {
    }

    public static void d(String msg) {
        Log.d("ULog", msg);
    }
}
