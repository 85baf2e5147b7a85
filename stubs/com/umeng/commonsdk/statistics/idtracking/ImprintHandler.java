// Stand-in for the Umeng analytics SDK's imprint service: logs each key it marks.
package com.umeng.commonsdk.statistics.idtracking;

import android.content.Context;
import android.util.Log;

public final class ImprintHandler {
    private static final ImprintHandler instance = new ImprintHandler();

    private ImprintHandler() {
    }

    public static ImprintHandler getImprintService(Context context) {
        return instance;
    }

    public void a(String key) {
        Log.i("UMImprint", "mark " + key);
    }
}
