// Stand-in for the Umeng analytics SDK's internal event sink: logs each work event it receives.
package com.umeng.commonsdk.internal;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.framework.UMLogDataProtocol;

public final class b implements UMLogDataProtocol {
    private static final b instance = new b();

    private b() {
    }

    public static b a(Context context) {
        return instance;
    }

    public UMLogDataProtocol a() {
        return this;
    }

    @Override
    public void workEvent(Object obj, int eventId) {
        Log.i("UMEventSink", "event " + eventId + ": " + obj);
    }
}
